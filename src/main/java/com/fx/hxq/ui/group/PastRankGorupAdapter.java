/*
 * Renders one card per past ranking period. bindContentView accepts GroupRankInfo and
 * WeekGroupInfo items and takes the start time, end time and ranks from either. The title format
 * depends on mType, which is fixed at construction, not on the item's class. The rows for the top
 * stars are built in code as TextViews and added again to the card's container on every bind.
 */
package com.fx.hxq.ui.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.group.bean.GroupRankInfo;
import com.fx.hxq.ui.group.bean.WeekGroupInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;

import java.util.List;

/**
 * Past popularity rankings, one card per period (type 0 weekly, 1 monthly): the period's dates and
 * its top three stars with their popularity; a star opens its circle.
 */
public class PastRankGorupAdapter extends SRecycleMoreAdapter {
    /**
     * Only the first three ranks of each period get a row.
     */
    private static final int TOP_COUNT = 3;
    /**
     * 0 selects the weekly title; any other value selects the monthly title.
     */
    private int mType;

    public PastRankGorupAdapter(Context context) {
        // The single-argument constructor defaults to 0, the weekly title.
        this(context, 0);
    }

    public PastRankGorupAdapter(Context context, int type) {
        super(context);
        this.mType = type;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_past_rank, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        Object item = items.get(position);
        // These keep 0 and null when the item is neither type. The card then shows a title built
        // from time 0 and no rows.
        long start = 0, end = 0;
        List<GroupInfo> ranks = null;
        if (item instanceof GroupRankInfo) {
            GroupRankInfo info = (GroupRankInfo) item;
            start = info.getStartTime();
            end = info.getEndTime();
            ranks = info.getPopularRanks();
        } else if (item instanceof WeekGroupInfo) {
            WeekGroupInfo info = (WeekGroupInfo) item;
            start = info.getStartTime();
            end = info.getEndTime();
            ranks = info.getPopularRanks();
        }
        // The weekly title is "yyyy.MM.dd-yyyy.MM.dd 周榜", built from the start and end times. The
        // monthly title uses only the start time, as "yyyy年MM月 月榜", and ignores the end.
        String period = mType == 0
                ? STimeUtils.getDayWithFormat("yyyy.MM.dd", start) + "-" + STimeUtils.getDayWithFormat("yyyy.MM.dd", end) + " 周榜"
                : STimeUtils.getDayWithFormat("yyyy年MM月", start) + " 月榜";
        hd.tvTitle.setText(period);
        // A recycled holder still carries the previous card's rows. Without this clear, rows from
        // older periods would pile up under the new title.
        hd.llContainer.removeAllViews();
        // The method returns after the clear, so a period without a rank list shows only its
        // title.
        if (ranks == null) {
            return;
        }
        // For example, 5 ranks give 3 rows, 2 ranks give 2 rows, and an empty list gives none.
        int count = Math.min(ranks.size(), TOP_COUNT);
        for (int i = 0; i < count; i++) {
            final GroupInfo group = ranks.get(i);
            TextView tv = new TextView(context);
            // Each row fills the width and is 30dp high, converted to pixels by SUtils.getDip.
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SUtils.getDip(context, 30)));
            tv.setGravity(android.view.Gravity.CENTER_VERTICAL);
            tv.setTextSize(14);
            // First place is shown in red; second and third are grey.
            tv.setTextColor(getResourceColor(i == 0 ? R.color.red_d4 : R.color.grey_66));
            // Produces text such as "NO.1  <name>    人气 <value>". The popularity value is
            // formatted by STextUtils.setThousantsAndMore, and a null name shows as empty.
            tv.setText("NO." + (i + 1) + "  " + (group.getxRealname() == null ? "" : group.getxRealname())
                    + "    人气 " + STextUtils.setThousantsAndMore(group.getPopularTotalValue(), "", ""));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The star's xUserId is passed as the target of CircleDetailActivity.
                    JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, group.getxUserId());
                }
            });
            hd.llContainer.addView(tv);
        }
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private LinearLayout llContainer;

        public TabViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
        }
    }
}
