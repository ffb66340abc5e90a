/*
 * Uses the item_group row for circle search results, binding one Xuser per position from the
 * inherited items list. It shows headImg, xRealname and the attentions count. A tap logs
 * search_group with the xUserId and opens CircleDetailActivity with that id.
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
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.search.bean.Xuser;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * Circles found by a search: avatar, name and fans; a tap opens the circle.
 */
public class SearchGroupAdapter extends SRecycleMoreAdapter {

    public SearchGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_group, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        Holder hd = (Holder) holder;
        final Xuser info = (Xuser) items.get(position);
        // morentouxiang is the placeholder drawable passed for the avatar.
        SUtils.setPicWithHolder(hd.ivIcon, info.getHeadImg(), R.drawable.morentouxiang);
        SUtils.setNotEmptText(hd.tvTitle, info.getxRealname());
        // The count follows the 粉丝 ("fans") label with no space: an attentions value of 12 shows
        // as 粉丝12.
        hd.tvJoin.setText("粉丝" + info.getAttentions());
        // findViewById returns null when the layout has no tv_status, hence the check. When the
        // view is present it is emptied, so search rows never show status text.
        if (hd.tvStatus != null) {
            hd.tvStatus.setText("");
        }
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged before the jump, keyed by search_group and the same id that
                // is passed to CircleDetailActivity.
                CUtils.onClick("search_group", info.getxUserId());
                JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, info.getxUserId());
            }
        });
    }

    private static class Holder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle, tvJoin, tvStatus;

        Holder(View itemView) {
            super(itemView);
            // ivIcon is found at iv_nav in item_group.
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_join);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
