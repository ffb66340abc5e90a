/*
 * Binds MarsInfo items to item_mar rows, one per item: title, bet count, a running-or-ended status
 * worked out from the device clock, and a cover with a placeholder. Tapping a row logs a click
 * event with the war's id and opens the detail screen with that same id.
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
import com.fx.hxq.ui.home.bean.MarsInfo;
import com.fx.hxq.ui.starwar.StarWarDetailActivity;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * Short star-war list of the fun tab and of a subject: cover, title, running or ended, and how
 * many bets it has. A row opens StarWarDetailActivity with the war's id.
 */
public class FunStarwarAdapter extends SRecycleAdapter {

    public FunStarwarAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the parent's layout params apply,
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mar, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        // items must hold only MarsInfo here; any other class fails this cast with a
        // ClassCastException.
        final MarsInfo info = (MarsInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        // The count goes straight into the text, so 12 bets show as "12人参战".
        hd.tvJoin.setText(info.getBetCounts() + "人参战");
        // A finish time at or before now counts as ended.
        String status = info.getFinishedTime() > System.currentTimeMillis() ? "星战状态:正在激战中" : "星战状态:已结束";
        // "星战状态:" is five characters, so the span from 5 to the end covers only the state text.
        // For example, "星战状态:已结束" passes red_d4 for the last three characters.
        STextUtils.setSpannableView(status, hd.tvStatus, 5, status.length(), getResourceColor(R.color.red_d4));
        SUtils.setPicWithHolder(hd.ivIcon, info.getBgImg(), R.drawable.default_icon_linear);
        // A new listener is set on every bind, replacing the one of a recycled holder, so the
        // captured info is always the row now shown.
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is joined with "" because the event value is passed as text.
                CUtils.onClick("fun_starwar_item", info.getId() + "");
                JumpTo.getInstance().commonJump(context, StarWarDetailActivity.class, info.getId());
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle, tvJoin, tvStatus;
        private LinearLayout llParent;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_join);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }
}
