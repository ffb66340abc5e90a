/*
 * Adapter that turns a list of VoteDetail items into vote cards. setContentView inflates the item
 * layout into a TabViewHolder, and bindContentView fills the title, participant count, cover image
 * and a status badge. It also wires a tap that records an analytics click and opens VoteActivity
 * for that vote's id. The item list itself is kept by the SRecycleMoreAdapter base class.
 */
package com.fx.hxq.ui.fun;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.vote.VoteActivity;
import com.fx.hxq.ui.vote.bean.VoteDetail;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

public class FunVoteAdapter extends SRecycleMoreAdapter {
    boolean fromArea = false;

    public FunVoteAdapter(Context context, boolean fromArea) {
        super(context);
        this.fromArea = fromArea;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fun_vote, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        // Items are stored untyped in the base class, so every entry must be a VoteDetail or this
        // cast throws ClassCastException.
        final VoteDetail info = (VoteDetail) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        // The count is concatenated with a fixed suffix, e.g. a vote count of 35 becomes "35人参加".
        hd.tvJoin.setText(info.getVoteCount() + "人参加");
        SUtils.setPicWithHolder(hd.ivIcon, info.getShotImg(), 100, R.drawable.default_icon_triangle);
        hd.llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("fun_vote_item", info.getId() + "");
                // The vote id travels with the jump as its argument; the same id is also sent as a
                // string with the analytics click above.
                JumpTo.getInstance().commonJump(context, VoteActivity.class, info.getId());
            }
        });
        // Compares the end time with the device clock in milliseconds. An end time equal to the
        // current time already counts as ended and gets the grey badge, and any later end time
        // gets the red badge; both branches set white text.
        if (info.getEndTime() <= System.currentTimeMillis()) {
            hd.tvDesc.setText("已结束");
            hd.tvDesc.setBackgroundResource(R.drawable.so_grey_rotate);
            hd.tvDesc.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            hd.tvDesc.setBackgroundResource(R.drawable.so_redd4_rotate);
            hd.tvDesc.setText("进行中");
            hd.tvDesc.setTextColor(context.getResources().getColor(R.color.white));
        }
    }


    private class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private View line1;
        private TextView tvTitle;
        private TextView tvHeaderTitle;
        private TextView tvDesc;
        private TextView tvJoin;
        private TextView tvStatues;
        private LinearLayout rlParent;
        private LinearLayout llTop;

        /**
         * Only five of the declared views are looked up here; the others stay null, so
         * bindContentView must not use them without adding a lookup.
         */
        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_join);
            llTop = (LinearLayout) itemView.findViewById(R.id.ll_top);
        }
    }
}
