package com.fx.hxq.ui.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.vote.bean.VoteOption;
import com.talrarel.helper.recycle.SRecycleAdapter;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Options of the vote inside an article: each option with its share of the votes as a bar and a
 * percentage. While voting is allowed a tap toggles the option's check mark; getOptionIds gives the
 * checked ids joined by commas. Once voting is over the options the user voted for stay checked.
 */
public class ExclusiveVoteAdapter extends SRecycleAdapter {

    private final Set<Long> mSelectedIds = new LinkedHashSet<>();
    private int mTotalCount;
    private boolean mCanVote;

    public ExclusiveVoteAdapter(Context context) {
        super(context);
    }

    /**
     * totalCount is the number all percentages are taken of; when 0 the options' own counts are
     * summed. optionIds are the ids the user already voted for, comma separated.
     */
    public void notifyDataChanged(List<VoteOption> options, int totalCount, boolean canVote, String optionIds) {
        mCanVote = canVote;
        mSelectedIds.clear();
        if (!TextUtils.isEmpty(optionIds)) {
            for (String id : optionIds.split(",")) {
                try {
                    mSelectedIds.add(Long.parseLong(id.trim()));
                } catch (NumberFormatException e) {
                    // Not an id; left out.
                }
            }
        }
        int sum = 0;
        if (options != null) {
            for (VoteOption option : options) {
                sum += option.getVoteCount();
            }
        }
        mTotalCount = totalCount > 0 ? totalCount : sum;
        notifyDataChanged(options);
    }

    /**
     * The checked option ids joined by commas, e.g. "12,15"; empty when none is checked.
     */
    public String getOptionIds() {
        StringBuilder builder = new StringBuilder();
        for (Long id : mSelectedIds) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(id);
        }
        return builder.toString();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_exclusive_vote, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder hd = (Holder) holder;
        final VoteOption option = (VoteOption) items.get(position);
        hd.tvContent.setText(option.getContent());
        int percent = mTotalCount > 0 ? Math.round(option.getVoteCount() * 100f / mTotalCount) : 0;
        hd.pbVote.setProgress(percent);
        hd.tvPercent.setText(percent + "%");
        final boolean checked = mSelectedIds.contains(option.getId());
        hd.ivCheck.setImageResource(checked ? R.drawable.check : R.drawable.uncheck);
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCanVote) {
                    return;
                }
                if (checked) {
                    mSelectedIds.remove(option.getId());
                } else {
                    mSelectedIds.add(option.getId());
                }
                notifyDataSetChanged();
            }
        });
    }

    private static class Holder extends RecyclerView.ViewHolder {
        ImageView ivCheck;
        TextView tvContent;
        TextView tvPercent;
        ProgressBar pbVote;

        Holder(View itemView) {
            super(itemView);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvPercent = (TextView) itemView.findViewById(R.id.tv_percent);
            pbVote = (ProgressBar) itemView.findViewById(R.id.pb_vote);
        }
    }
}
