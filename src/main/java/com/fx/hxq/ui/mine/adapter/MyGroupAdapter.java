/*
 * Binds one GroupInfo per row: avatar with a default picture, name, fans and popularity counts,
 * and, where the layout has them, the join age and a title line. Tapping a row logs a
 * "my_group_item" click event with the circle's id, then opens CircleDetailActivity with that same
 * id.
 */
package com.fx.hxq.ui.mine.adapter;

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
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

/**
 * Circles a user has joined: avatar, name, fans and popularity, and how many days since joining.
 * A tap opens the circle.
 */
public class MyGroupAdapter extends SRecycleMoreAdapter {

    public MyGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_group, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        GroupHolder hd = (GroupHolder) holder;
        final GroupInfo info = (GroupInfo) items.get(position);
        SUtils.setPicWithHolder(hd.ivIcon, info.getHeadImg(), R.drawable.morentouxiang);
        SUtils.setNotEmptText(hd.tvTitle, info.getxRealname());
        // Both counts go on one line, e.g. 120 fans and 3400 popularity give "粉丝120 | 人气3400".
        hd.tvJoin.setText("粉丝" + info.getAttentions() + " | 人气" + info.getPopularTotalValue());
        // The null checks let item_group lack tv_status or tv_desc; the holder field is then null
        // and that line is skipped.
        if (hd.tvStatus != null) {
            // Zero or fewer days sets an empty text, which also clears text left by a recycled
            // row; 5 days gives "已加入5天".
            hd.tvStatus.setText(info.getJoinDay() > 0 ? "已加入" + info.getJoinDay() + "天" : "");
        }
        if (hd.tvDesc != null) {
            SUtils.setNotEmptText(hd.tvDesc, info.getTitle());
        }
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before the jump.
                CUtils.onClick("my_group_item", info.getxUserId());
                JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, info.getxUserId());
            }
        });
    }

    /**
     * Looks up the row's views once at inflation; tvStatus and tvDesc can be null.
     */
    static class GroupHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle, tvJoin, tvStatus, tvDesc;

        GroupHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_join);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}
