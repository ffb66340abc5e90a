/*
 * Binds GroupInfo items into rows of R.layout.item_group for one ranking type, given at
 * construction. The type decides which popularity count and which period's top-fan name a row
 * shows. The row's position alone decides whether it gets a medal or a place number. Each bind
 * also sets a click handler that logs the event and opens the star's circle.
 */
package com.fx.hxq.ui.group.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * Star popularity ranking of one period (type 0 week, 1 month, 2 all-time hot circles): place,
 * avatar, name, popularity and the top fan of the period. A row opens the star's circle.
 */
public class PopularityRankAdapter extends SRecycleMoreAdapter {
    /**
     * Fixed at construction; any value other than 0 or 1 takes the last branch of each choice
     * below, the same way 2 does.
     */
    private short mType;

    public PopularityRankAdapter(Context context, short type) {
        super(context);
        this.mType = type;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        // Items are read by position directly, so the list must already be in rank order for the
        // medals and numbers to be right.
        final GroupInfo info = (GroupInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getxRealname());
        SUtils.setPicWithHolder(hd.ivIcon, info.getHeadImg(), R.drawable.morentouxiang);
        // Only type 2 reads getPopularCount; types 0 and 1 both read getPopularTotalValue.
        long popular = mType == 2 ? info.getPopularCount() : info.getPopularTotalValue();
        hd.tvJoin.setText("人气 " + STextUtils.setThousantsAndMore(popular, "", ""));
        // Example: type 1 picks getMonthUserName. A null or empty name leaves the status text
        // blank rather than showing "守护: " on its own.
        String fan = mType == 0 ? info.getWeekUserName() : mType == 1 ? info.getMonthUserName() : info.getTotalUserName();
        // findViewById returns null when the layout has no tv_status, so this guard lets binding
        // go on without that view.
        if (hd.tvStatus != null) {
            hd.tvStatus.setText(TextUtils.isEmpty(fan) ? "" : "守护: " + fan);
        }
        // Medals for the first three places, the place number below them.
        hd.tvDesc.setVisibility(View.VISIBLE);
        // Holders are recycled. Without this, a holder that showed "5" and is reused for position
        // 0 would still show "5" on top of the medal.
        hd.tvDesc.setText("");
        switch (position) {
            case 0:
                hd.tvDesc.setBackgroundResource(R.drawable.paihangbang_icon_mingxing01);
                break;
            case 1:
                hd.tvDesc.setBackgroundResource(R.drawable.paihangbang_icon_mingxing02);
                break;
            case 2:
                hd.tvDesc.setBackgroundResource(R.drawable.paihangbang_icon_mingxing03);
                break;
            default:
                hd.tvDesc.setBackgroundResource(R.drawable.trans);
                hd.tvDesc.setText(String.valueOf(position + 1));
                break;
        }
        // Set again on every bind so the click uses this row's info, not that of the item the
        // holder showed before.
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("popularity_rank_item", info.getxUserId() + "");
                JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, info.getxUserId());
            }
        });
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
