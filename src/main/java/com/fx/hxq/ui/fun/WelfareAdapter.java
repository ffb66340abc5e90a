/*
 * Binds MovementInfo items through SRecycleMoreAdapter's content hooks, inflating item_welfare
 * rows whose cover height comes from the screen width. Each row shows the title, a start-to-end
 * range in MM-dd form, the participant count when above zero, and the cover. A tap first tells the
 * listener stored by setOnItemClickListener, then jumps by the item's id to VoteActivity or
 * MovementDetailActivity, chosen by isDrawable.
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
import com.fx.hxq.ui.discover.movement.MovementDetailActivity;
import com.fx.hxq.ui.discover.movement.bean.MovementInfo;
import com.fx.hxq.ui.vote.VoteActivity;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * Welfare (activity) list: cover, title, activity time and number of participants. A draw
 * activity opens VoteActivity, any other MovementDetailActivity, both by the item's id. An
 * optional header view (the fun tab's sections) sits above the rows.
 */
public class WelfareAdapter extends SRecycleMoreAdapter {
    /**
     * Told of a tap before the row opens its screen; kept here so the row's own jump stays.
     */
    private SRecycleAdapter.OnItemClickListener itemListener;

    public WelfareAdapter(Context context) {
        super(context);
    }

    public WelfareAdapter(Context context, View headerView) {
        super(context, headerView);
    }

    /**
     * super is not called, so the base adapter never gets the listener. It is invoked only from
     * the row click set in bindContentView.
     */
    @Override
    public void setOnItemClickListener(SRecycleAdapter.OnItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_welfare, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        final MovementInfo info = (MovementInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        // Both ends are formatted as month-day without a year, so a range that crosses a year
        // shows only the two month-days.
        String time = "活动时间 " + STimeUtils.getDayWithFormat("MM-dd", info.getStartTime()) + " 至 "
                + STimeUtils.getDayWithFormat("MM-dd", info.getEndTime());
        // A count of zero or less leaves only the range. A count of 35 appends "  35人参与" with two
        // spaces.
        if (info.getParticipants() > 0) {
            time = time + "  " + info.getParticipants() + "人参与";
        }
        hd.tvTime.setText(time);
        SUtils.setPicWithHolder(hd.ivIcon, info.getImg(), R.drawable.default_icon_linear);
        hd.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the jump and is skipped when none was set.
                if (itemListener != null) {
                    itemListener.onItemClick(position);
                }
                // isDrawable alone picks the target screen. Both screens get the same item id.
                if (info.isDrawable()) {
                    JumpTo.getInstance().commonJump(context, VoteActivity.class, info.getId());
                } else {
                    JumpTo.getInstance().commonJump(context, MovementDetailActivity.class, info.getId());
                }
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvTime;
        private LinearLayout rlParent;

        public TabViewHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.iv_nav);
            // The cover is 48% of the screen width high, as in the movement list.
            ivIcon.getLayoutParams().height = (int) (SUtils.screenWidth * 0.48f);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            // Done once per holder, since every welfare row shows its time line.
            tvTime.setVisibility(View.VISIBLE);
            rlParent = (LinearLayout) view.findViewById(R.id.rl_parent);
        }
    }
}
