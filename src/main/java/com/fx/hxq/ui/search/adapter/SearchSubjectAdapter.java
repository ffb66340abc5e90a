/*
 * Turns each Subject in the inherited items list into one item_record row. setContentView inflates
 * a row and wraps it in Holder, which looks up its three views once. bindContentView then fills
 * those views for a position and attaches the tap handler. Both methods override
 * SRecycleMoreAdapter, which supplies items and context.
 */
package com.fx.hxq.ui.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.discover.SubjectDetailActivity;
import com.fx.hxq.ui.search.bean.Subject;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * Subjects found by a search: cover, title and publish day; a tap opens the subject.
 */
public class SearchSubjectAdapter extends SRecycleMoreAdapter {

    public SearchSubjectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        // Both casts assume that every holder came from setContentView and every item is a
        // Subject; any other item type in items throws ClassCastException here.
        Holder hd = (Holder) holder;
        final Subject info = (Subject) items.get(position);
        // Set on every bind, so the icon is visible whatever the inflated layout's default
        // visibility is.
        hd.ivIcon.setVisibility(View.VISIBLE);
        SUtils.setPicWithHolder(hd.ivIcon, info.getHeadImg(), R.drawable.default_icon_linear);
        SUtils.setNotEmptText(hd.tvTitle, info.getTitle());
        // A publish time of 0 or less leaves the date blank instead of formatting it; writing
        // empty text also clears a date left over from the row's previous item.
        hd.tvTime.setText(info.getPublishTime() > 0 ? SUtils.getDayWithFormat("yyyy-MM-dd", info.getPublishTime()) : "");
        // Replaced on every bind through the final info, so a recycled row opens the subject it
        // now shows.
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("search_subject", info.getId());
                JumpTo.getInstance().commonJump(context, SubjectDetailActivity.class, info.getId());
            }
        });
    }

    private static class Holder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle, tvTime;

        Holder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
