/*
 * Binds GroupInfo items into item_library cells. It uses a plain SRecycleAdapter, so it overrides
 * onCreateViewHolder and onBindViewHolder directly. Each cell shows a name and an avatar. A tap
 * first logs a "popularity_my_group" click with the user id, then opens CircleDetailActivity for
 * that id.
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
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * Horizontal strip of the circles the user joined (avatar and name) under the popularity ranks;
 * a circle opens its detail.
 */
public class PopularityMyGroupAdapter extends SRecycleAdapter {

    public PopularityMyGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_library, parent, false);
        // Inflating against the parent provides the layout params read here. The width is then
        // forced to 80dp in pixels, whatever the layout file says.
        view.getLayoutParams().width = SUtils.getDip(context, 80);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        // Declared final for the click listener. The cast assumes every entry is a GroupInfo.
        final GroupInfo info = (GroupInfo) items.get(position);
        SUtils.setNotEmptText(hd.tvName, info.getxRealname());
        // R.drawable.morentouxiang is passed as the placeholder for the avatar image.
        SUtils.setPicWithHolder(hd.ivIcon, info.getHeadImg(), R.drawable.morentouxiang);
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged before navigating. The log gets the id as a string, while
                // the jump gets the raw id.
                CUtils.onClick("popularity_my_group", info.getxUserId() + "");
                JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, info.getxUserId());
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
