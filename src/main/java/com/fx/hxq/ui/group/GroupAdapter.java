/*
 * Binds GroupInfo rows below an optional header. The join button's text, background and color come
 * from setJoinView reading info.isAttention(). A tap hands the current state and circle id to
 * AddGorupHelper, and only the helper's listener callback flips the flag and redraws, so the
 * button changes only after the helper reports back. Counts pass through formatCount, and with
 * showRank the desc text shows the one-based position.
 */
package com.fx.hxq.ui.group;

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
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * Star circles to join: avatar, name, fans and popularity, a join button that follows or leaves
 * the circle (login needed), and with showRank the place of each circle. A row opens the circle.
 */
public class GroupAdapter extends SRecycleMoreAdapter {
    private boolean showRank;

    public GroupAdapter(Context context, View headerView, boolean showRank) {
        super(context, headerView);
        this.showRank = showRank;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, final int position) {
        final TabViewHolder hd = (TabViewHolder) holder;
        final GroupInfo info = (GroupInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getxRealname());
        hd.tvJoin.setText("粉丝" + formatCount(info.getAttentions()) + " | 人气" + formatCount(info.getPopularTotalValue()));
        SUtils.setPicWithHolder(hd.ivIcon, info.getHeadImg(), R.drawable.morentouxiang);
        // The row layout may lack tv_desc, so it is null-checked; without showRank it is hidden
        // and cleared.
        if (hd.tvDesc != null) {
            hd.tvDesc.setVisibility(showRank ? View.VISIBLE : View.GONE);
            hd.tvDesc.setText(showRank ? String.valueOf(position + 1) : "");
        }
        // Redrawn from the item on every bind, so a recycled row never keeps another circle's
        // button state.
        setJoinView(hd.tvStatus, info.isAttention());
        hd.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("group_join", info.getxUserId() + "");
                AddGorupHelper helper = new AddGorupHelper(context);
                // Passes the state from before the tap; the helper decides from it whether to
                // follow or leave.
                helper.withData(info.isAttention(), info.getxUserId(), "");
                helper.setListener(new OnSimpleClickListener() {
                    @Override
                    public void onClick(int p) {
                        // Flips the local flag once the helper reports, then redraws the whole
                        // list so the button picks up the new state.
                        info.setAttention(!info.isAttention());
                        notifyDataSetChanged();
                    }
                });
                helper.joinToGroup();
            }
        });
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the circle by its xUserId, the same id used for the join request.
                JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, info.getxUserId());
            }
        });
    }

    private void setJoinView(TextView tvStatus, boolean joined) {
        tvStatus.setText(joined ? "已加入" : "加入");
        tvStatus.setBackgroundResource(joined ? R.drawable.so_white45_st_grey99 : R.drawable.sh_white_st_redff60_45);
        tvStatus.setTextColor(getResourceColor(joined ? R.color.grey_99 : R.color.red_d4));
    }

    /**
     * Counts above 100000 in units of 万 ("12万"), others as they are.
     */
    private String formatCount(long count) {
        // The cut-off is strict and the division truncates: 100000 stays "100000", 100001 gives
        // "10万", and 125000 gives "12万".
        return count > 100000 ? count / 10000 + "万" : count + "";
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle, tvJoin, tvStatus, tvDesc;
        private LinearLayout llParent;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_join);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }
}
