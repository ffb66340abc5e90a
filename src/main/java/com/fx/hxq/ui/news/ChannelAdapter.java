/*
 * Binds one ChannelDetailInfo to each row of the item_channel layout. context and items are fields
 * inherited from SRecycleMoreAdapter. setContentView builds a Holder, which looks up the row's
 * child views once. bindContentView then fills those views for each position and sets the tap
 * action, which logs a click event and opens SingleChannelActivity with the channel's type.
 */
package com.fx.hxq.ui.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.news.bean.ChannelDetailInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * All news channels: icon, name, introduction and how often its articles were read. A tap opens
 * the channel.
 */
public class ChannelAdapter extends SRecycleMoreAdapter {

    public ChannelAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's own size params are applied.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        Holder hd = (Holder) holder;
        // The cast assumes every entry in items is a ChannelDetailInfo; an entry of any other
        // class throws ClassCastException here.
        final ChannelDetailInfo info = (ChannelDetailInfo) items.get(position);
        // default_icon_triangle is the placeholder handed to the picture loader for this image.
        SUtils.setPicWithHolder(hd.ivChannel, info.getChannelImg(), R.drawable.default_icon_triangle);
        SUtils.setNotEmptText(hd.tvTitle, info.getChannelName());
        SUtils.setNotEmptText(hd.tvContent, info.getContent());
        // The raw count goes through getThousants before the 阅读 ("reads") suffix is appended.
        hd.tvCount.setText(STextUtils.getThousants(info.getArticleClickCount()) + "阅读");
        // A new listener is set on every bind, replacing the one from the row's previous position,
        // so a recycled row opens the channel it now shows.
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged under news_channel_more with the channel type, before the
                // jump.
                CUtils.onClick("news_channel_more", info.getType());
                JumpTo.getInstance().commonJump(context, SingleChannelActivity.class, info.getType());
            }
        });
    }

    /**
     * Holds the four child views so bindContentView does not search the row on each bind.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        ImageView ivChannel;
        TextView tvTitle, tvContent, tvCount;

        Holder(View itemView) {
            super(itemView);
            ivChannel = (ImageView) itemView.findViewById(R.id.iv_channel_img);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_channel_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_channel_content);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
