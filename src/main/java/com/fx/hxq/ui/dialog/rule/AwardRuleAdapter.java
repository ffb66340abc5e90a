/*
 * Binds the AwardRuleInfo entries in the adapter's items to grid cells with two text lines, title
 * and content, which are read again on each bind. The adapter has a single view type and keeps no
 * state of its own.
 */
package com.fx.hxq.ui.dialog.rule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.support.bean.AwardRuleInfo;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.SUtils;

/**
 * Cells of the tribute reward rules grid: each rule's title (e.g. the rank range) above its reward.
 */
public class AwardRuleAdapter extends SRecycleAdapter {

    public AwardRuleAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated against the parent but not attached, so it takes the grid's layout
        // params without being added twice.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_award_rule, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder hd = (Holder) holder;
        // Every entry in items must be an AwardRuleInfo, or this cast throws.
        AwardRuleInfo info = (AwardRuleInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        SUtils.setNotEmptText(hd.tvContent, info.getContent());
    }

    private static class Holder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;

        Holder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
