/*
 * Shows item_video rows in a plain SRecycleAdapter, reusing VideoAdapter.VideoHolder and its bind
 * method. Unlike VideoAdapter, a tap first opens the video's detail and then calls
 * onItemClickListener with the current adapter position. What happens after the jump is left to
 * that listener.
 */
package com.fx.hxq.ui.group;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.bean.VideoInfo;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.JumpTo;

/**
 * Videos recommended under a video. A row opens that video's detail and then tells the item
 * click listener (the current detail closes itself).
 */
public class RecommendVideoAdapter extends SRecycleAdapter {

    public RecommendVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        // VideoHolder is package-visible inside VideoAdapter, which lets this adapter share its
        // row layout and binding.
        return new VideoAdapter.VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final VideoInfo info = (VideoInfo) items.get(position);
        ((VideoAdapter.VideoHolder) holder).bind(context, info);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo.getInstance().commonJump(context, VideoDetailActivity.class, info.getId());
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time, so it reflects moves since the
                    // bind. It returns RecyclerView.NO_POSITION (-1) while a layout update is
                    // pending.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }
}
