/*
 * Lists the user's submitted questions, showing each one's id and review state, and opens
 * QuestionDetailActivity for a tapped row. Each bind reads the item's own status to pick the text
 * and colour and sets a fresh click listener for that item.
 */
package com.fx.hxq.ui.ask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.ask.bean.AskHistoryInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;

/**
 * Rows of the user's submitted questions for one review status (the server status the fragment
 * asked for). Each row shows its review state and opens QuestionDetailActivity with the item.
 */
public class AskHistoryAdapter extends SRecycleMoreAdapter {
    short mType;

    public AskHistoryAdapter(Context context, short type) {
        super(context);
        this.mType = type;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ask_history, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        // info is final because the click listener below captures it; each bind installs a new
        // listener, so a recycled row opens the question it now shows.
        final AskHistoryInfo info = (AskHistoryInfo) items.get(position);
        hd.tvTitle.setText("题目ID: " + info.getId());
        // Same wording as the detail screen: 1 approved with a reward, 2 rejected with the reason,
        // anything else under review.
        int status = info.getStatus();
        if (status == 1) {
            // Example: status 1 with cashpoint 5 reads as approved with a reward of 5 vouchers, in
            // red.
            hd.tvStatus.setText("审核通过，奖励" + info.getCashpoint() + "点券");
            hd.tvStatus.setTextColor(getResourceColor(R.color.red_ff6));
        } else if (status == 2) {
            hd.tvStatus.setText("审核不通过，" + info.getReason());
            hd.tvStatus.setTextColor(getResourceColor(R.color.grey_99));
        } else {
            // Every status other than 1 or 2, 0 included, lands here.
            hd.tvStatus.setText("审核中...");
            hd.tvStatus.setTextColor(getResourceColor(R.color.grey_99));
        }
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commonJump passes the whole AskHistoryInfo to the detail screen as its object
                // extra.
                JumpTo.getInstance().commonJump(context, QuestionDetailActivity.class, info);
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvStatus;
        private LinearLayout llParent;

        public TabViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }
}
