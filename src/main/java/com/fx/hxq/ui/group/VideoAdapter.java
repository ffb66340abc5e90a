/*
 * Binds VideoInfo items into item_video rows of a paging adapter. The row views and the code that
 * fills them live in the nested VideoHolder, which RecommendVideoAdapter also uses, so any change
 * to bind affects both lists. bindContentView hands the item to the holder and adds a click. The
 * click logs "video_list_item" with the video id, then opens VideoDetailActivity.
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
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.group.bean.VideoInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * Paged video list of a star: cover, title, channel and play count. A row opens
 * VideoDetailActivity with the video's id.
 */
public class VideoAdapter extends SRecycleMoreAdapter {

    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        // Declared final for the click listener. The cast assumes every entry is a VideoInfo.
        final VideoInfo info = (VideoInfo) items.get(position);
        ((VideoHolder) holder).bind(context, info);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged before the jump. The log gets the id as a string; the jump
                // gets the raw id.
                CUtils.onClick("video_list_item", info.getId() + "");
                JumpTo.getInstance().commonJump(context, VideoDetailActivity.class, info.getId());
            }
        });
    }

    /**
     * Row views of item_video, shared with RecommendVideoAdapter.
     */
    static class VideoHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are package-private so both adapters in this package can reach the holder's
         * views.
         */
        ImageView ivIcon;
        TextView tvTitle, tvDesc;

        VideoHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        }

        /**
         * Sets every view on every call, so a recycled row keeps nothing from its previous video.
         */
        void bind(Context context, VideoInfo info) {
            SUtils.setNotEmptText(tvTitle, info.getTitle());
            // A null channel drops the prefix. Otherwise the channel name is followed by two
            // spaces.
            String channel = info.getChannelName() == null ? "" : info.getChannelName() + "  ";
            // For example, channel "综艺" and 1200 clicks give "综艺  1200次播放". With a null channel
            // the text is just "1200次播放".
            tvDesc.setText(channel + info.getClickCount() + "次播放");
            SUtils.setPicWithHolder(ivIcon, info.getHeadImg(), R.drawable.default_icon_linear);
        }
    }
}
