/*
 * Lists the circles given to the adapter as rows of avatar and name, and opens ReleaseActivity for
 * the circle tapped. A tap logs the click with the circle's xUserId, starts the activity with that
 * id as a long extra, then tells the listener the row's position.
 */
package com.fx.hxq.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.group.topic.ReleaseActivity;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * The circles the user has joined, in the release sheet: avatar and name; a tap opens the topic
 * editor for that circle and tells the listener (which closes the sheet).
 */
public class HomeMineGroupAdapter extends SRecycleAdapter {
    /**
     * May be null; a tap then only opens the editor.
     */
    private OnSimpleClickListener mListener;

    public HomeMineGroupAdapter(Context context, OnSimpleClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_home_mine_group, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Holder hd = (Holder) holder;
        // Every item is cast to GroupInfo, so the list must hold nothing else.
        final GroupInfo info = (GroupInfo) items.get(position);
        SUtils.setPicWithHolder(hd.ivAvatar, info.getHeadImg(), R.drawable.morentouxiang);
        SUtils.setNotEmptText(hd.tvName, info.getxRealname());
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("home_release_group", info.getxUserId());
                Intent intent = new Intent(context, ReleaseActivity.class);
                // The circle goes to the editor as its xUserId under the JumpTo.TYPE_LONG key.
                intent.putExtra(JumpTo.TYPE_LONG, info.getxUserId());
                context.startActivity(intent);
                // The listener gets the bound position, not the circle, and only after the
                // activity has been started.
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    private static class Holder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;

        Holder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
