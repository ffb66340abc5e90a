/*
 * Binds PrizesBean items into item_group_reward rows for a paging RecyclerView adapter.
 * setContentView inflates a row and wraps it in a TabViewHolder that keeps its icon and name
 * views. bindContentView then fills those views from the prize at the given position and sets a
 * row click. Every click goes to the listener given at construction, with the row's position as
 * the argument.
 */
package com.fx.hxq.ui.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.bean.PrizesBean;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.SUtils;

/**
 * Prizes of a circle reward (picture and name); a tap tells the listener the prize's position.
 */
public class GroupRewardAdapter extends SRecycleMoreAdapter {
    /**
     * May be null. The click handler checks it before calling, so the adapter also works without a
     * listener.
     */
    private OnSimpleClickListener listener;

    public GroupRewardAdapter(Context context, OnSimpleClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_reward, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        // The cast assumes every entry in items is a PrizesBean. Any other type throws
        // ClassCastException here.
        PrizesBean info = (PrizesBean) items.get(position);
        SUtils.setNotEmptText(hd.tvName, info.getName());
        // R.drawable.default_icon_triangle is passed as the placeholder for the prize image.
        SUtils.setPicWithHolder(hd.ivIcon, info.getImg(), R.drawable.default_icon_triangle);
        // Each bind sets a new listener that replaces the one left from the row's previous item.
        // It reports the position captured at this bind, not a value read at click time.
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
