/*
 * Keeps the selection as a set of option ids beside the base adapter's item list, so it follows
 * options by id rather than by position across reloads. Rows draw each option's share of totalNum,
 * and taps while canVote is true edit the set under the maxCount limit, refresh every row and
 * report the tapped position; getOptionIds then turns the set into a comma list in item order.
 */
package com.fx.hxq.ui.vote;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.vote.bean.VoteOption;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.SUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Options of a multi-choice vote: text, share of all votes and a check mark. While voting is open
 * a tap selects or unselects an option, up to the maximum count, and tells the listener; the
 * selected option ids go into the vote request.
 */
public class VoteOptionAdapter extends SRecycleAdapter {
    private final Set<Long> selectedIds = new HashSet<>();
    private int totalNum;
    private boolean canVote;
    /**
     * Integer.MAX_VALUE leaves the count unlimited until setMaxCount is called.
     */
    private int maxCount = Integer.MAX_VALUE;
    private OnSimpleClickListener simpleClickListener;

    public VoteOptionAdapter(Context context) {
        super(context);
    }

    /**
     * New options, the vote's total number of votes and whether the user can vote now. Selections
     * of options no longer listed are dropped.
     */
    public void notifyDataChanged(List<VoteOption> options, int totalNum, boolean canVote) {
        this.totalNum = totalNum;
        this.canVote = canVote;
        // Example: with {3, 8} selected and new options 3 and 5, only 3 stays selected; a null
        // list clears the selection.
        Set<Long> kept = new HashSet<>();
        if (options != null) {
            for (VoteOption option : options) {
                if (selectedIds.contains(option.getId())) {
                    kept.add(option.getId());
                }
            }
        }
        selectedIds.clear();
        selectedIds.addAll(kept);
        // The one-argument notifyDataChanged is the base adapter's and runs last, after totalNum,
        // canVote and the selection are in place.
        notifyDataChanged(options);
    }

    public void setMaxCount(int maxCount) {
        // Lowering the limit does not trim the current selection; with three selected and a limit
        // of 2, getSelectedCount stays 3 and only new selections are refused.
        this.maxCount = maxCount;
    }

    public void setSimpleClickListener(OnSimpleClickListener simpleClickListener) {
        this.simpleClickListener = simpleClickListener;
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    /**
     * The selected option ids joined with commas, in list order; "" when none is selected.
     */
    public String getOptionIds() {
        // Example: items 5, 7, 9 with 9 then 5 tapped give "5,9", the list's order rather than tap
        // order.
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                VoteOption option = (VoteOption) item;
                if (selectedIds.contains(option.getId())) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(option.getId());
                }
            }
        }
        return builder.toString();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vote_option, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        final VoteOption option = (VoteOption) items.get(position);
        hd.tvTitle.setText(option.getContent());
        int count = option.getVoteCount();
        // The bar's max is at least 1, so a vote with no votes yet still gets a valid range, and
        // progress is capped at that max.
        hd.pbCount.setMax(Math.max(totalNum, 1));
        hd.pbCount.setProgress(Math.min(count, Math.max(totalNum, 1)));
        // The long product keeps count * 100 from overflowing int; integer division truncates, so
        // 1 of 3 votes shows 33%, and totalNum 0 shows 0%.
        int percent = totalNum > 0 ? (int) (count * 100L / totalNum) : 0;
        hd.tvCount.setText(count + "票 (" + percent + "%)");
        boolean selected = selectedIds.contains(option.getId());
        hd.ivCheck.setVisibility(canVote ? View.VISIBLE : View.GONE);
        hd.ivCheck.setImageResource(selected ? R.drawable.check : R.drawable.uncheck);
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canVote) {
                    return;
                }
                long id = option.getId();
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id);
                } else if (selectedIds.size() >= maxCount) {
                    if (maxCount == 1) {
                        // A single choice moves to the tapped option.
                        selectedIds.clear();
                        selectedIds.add(id);
                    } else {
                        SUtils.makeToast(context, "最多可选" + maxCount + "项");
                        return;
                    }
                } else {
                    selectedIds.add(id);
                }
                // The whole list is refreshed because a single-choice move also changes another
                // row's check mark.
                notifyDataSetChanged();
                if (simpleClickListener != null) {
                    // position is the one captured when this row was bound.
                    simpleClickListener.onClick(position);
                }
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvCount;
        private ImageView ivCheck;
        private ProgressBar pbCount;

        public TabViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
            pbCount = (ProgressBar) itemView.findViewById(R.id.pb_count);
        }
    }
}
