/*
 * Binds TributeInfo items to item_guess_con_rank rows. Each row shows the avatar with its hanging
 * decoration, the fans-group flag, the name with the member wing, an "ID<userId>:贡献<betValue>积分"
 * line and the place marker from setSortView. A tap anywhere on the row calls BaseUtils.jumpToUser
 * with the fans-group flag and the user id.
 */
package com.fx.hxq.ui.fun.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.starwar.bean.TributeInfo;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.recycle.SRecycleAdapter;

/**
 * Contribution rank of one guess option: medal or place, avatar, name and the points bet. A row
 * opens the user. The vote rank adapter reuses the holder and layout.
 */
public class GuessConRankAdapter extends SRecycleAdapter {
    /**
     * Taken once from the shared instance in the constructor. It is protected so subclasses
     * binding the same layout can use it.
     */
    protected AvatarHangingHelper mAvatarHangingHelper;

    public GuessConRankAdapter(Context context) {
        super(context);
        mAvatarHangingHelper = AvatarHangingHelper.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_guess_con_rank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final TributeInfo info = (TributeInfo) items.get(position);
        mAvatarHangingHelper.setAvatarHanging(viewHolder.ivAvatar, info.getHeadImg(), info.getHangingImg());
        viewHolder.ivAvatar.setFansGroup(info.isFansGroup());
        GroupHelper.setTitleAndWing(viewHolder.tvName, viewHolder.ivVip, info.getRealname(), info.getHasMember());
        // %d accepts only integral values, so getUserId and getBetValue must return integer types.
        // User 1024 betting 300 reads "ID1024:贡献300积分".
        viewHolder.tvDesc.setText(String.format("ID%d:贡献%d积分", info.getUserId(), info.getBetValue()));
        // The adapter position is 0-based, and setSortView turns it into the shown place.
        setSortView(viewHolder.tvSort, position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtils.jumpToUser(context, info.isFansGroup(), info.getUserId());
            }
        });
    }

    /**
     * Medals for the first three places, the 1-based place as text below them.
     */
    protected void setSortView(TextView tvSort, int position) {
        // Text and background are both reset on every call because holders are recycled. A holder
        // that showed a medal or a number must lose it when it moves to another place.
        tvSort.setText("");
        switch (position) {
            case 0:
                tvSort.setBackgroundResource(R.drawable.paihangbang_icon_yonghu01);
                break;
            case 1:
                tvSort.setBackgroundResource(R.drawable.paihangbang_icon_yonghu02);
                break;
            case 2:
                tvSort.setBackgroundResource(R.drawable.paihangbang_icon_yonghu03);
                break;
            default:
                // Resource 0 removes any medal left from an earlier bind. Position 3 then shows
                // the text "4".
                tvSort.setBackgroundResource(0);
                tvSort.setText(Integer.toString(position + 1));
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public BlueVipImageView ivAvatar;
        public ImageView ivVip;
        public TextView tvName;
        public TextView tvDesc;
        public TextView tvSort;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (BlueVipImageView) itemView.findViewById(R.id.iv_avatar);
            ivVip = (ImageView) itemView.findViewById(R.id.iv_vip);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvSort = (TextView) itemView.findViewById(R.id.tv_sort);
        }
    }
}
