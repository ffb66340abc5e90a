/*
 * Binds each RankListInfo to a row showing its name, a start-end date span and a check mark.
 * selectPosition is the only state: it starts at 0, changes only on a tap, and drives both the
 * check icon and the title color, so exactly one row looks selected. A tap rebinds every row
 * through notifyDataSetChanged and then calls the listener with the adapter position.
 */
package com.fx.hxq.ui.fun.rank;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.fun.bean.RankListInfo;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * Rankings to choose from (name and period), one checked; the first is checked at first. A tap
 * checks the row and tells the listener its position.
 */
public class RankListAdapter extends SRecycleAdapter {
    private OnSimpleClickListener listener;
    /**
     * An index into items, not a period id, so if the list is replaced the same index stays
     * checked, whatever period now sits there.
     */
    private int selectPosition = 0;

    public RankListAdapter(Context context, OnSimpleClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rank_list, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        RankListInfo info = (RankListInfo) items.get(position);
        STextUtils.setNotEmptText(hd.tvTitle, info.getName());
        // Both ends are formatted with the same pattern and joined by "-".
        hd.tvTime.setText(STimeUtils.getDayWithFormat("yyyy.MM.dd", info.getStartTime()) + "-"
                + STimeUtils.getDayWithFormat("yyyy.MM.dd", info.getEndTime()));
        boolean selected = position == selectPosition;
        SUtils.setPicResource(hd.ivCheck, selected ? R.drawable.check : R.drawable.uncheck);
        hd.tvTitle.setTextColor(getResourceColor(selected ? R.color.red_d4 : R.color.grey_33));
        // position is captured at bind time; the full refresh after each tap rebinds every row, so
        // the captured positions stay current.
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;
                // A full refresh, so the previously checked row also loses its mark and red title.
                notifyDataSetChanged();
                // The listener may be null; the check still moves.
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvTime;
        private ImageView ivCheck;
        private LinearLayout llParent;

        public TabViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }
}
