/*
 * Binds SupportTributeUser items into R.layout.item_tribute rows. Each bind compares the item's
 * userId with HxqUser.USER_ID to decide on the "我" prefix. It uses rankIndex to choose between
 * AskHelper's ranked view and the no-place label. It then fills in the name, avatar hanging,
 * fans-group mark and contribution, and sets a click handler that opens the user.
 */
package com.fx.hxq.ui.group.fragments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.ui.ask.AskHelper;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.group.support.bean.SupportTributeUser;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.STextUtils;

/**
 * Fans' contribution ranking of a star: place (medals for the top three, "未上榜" for a user
 * without a place), avatar, name and contributed points. The user's own entry, which the screen
 * puts first, is marked. A row opens the user.
 */
public class FansContriAdapter extends SRecycleMoreAdapter {
    private AvatarHangingHelper mAvatarHangingHelper;

    public FansContriAdapter(Context context) {
        super(context);
        // The shared AvatarHangingHelper instance is fetched once here and then used for every
        // row.
        mAvatarHangingHelper = AvatarHangingHelper.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tribute, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        final SupportTributeUser info = (SupportTributeUser) items.get(position);
        // The USER_ID != 0 test keeps a row whose userId is 0 from counting as the user's own when
        // USER_ID is also 0.
        boolean mine = info.getUserId() == HxqUser.USER_ID && HxqUser.USER_ID != 0;
        int rank = info.getRankIndex();
        // A rankIndex of 0 or below means no place. The image is then made INVISIBLE so it keeps
        // its space, and the text shows the no-place label.
        if (rank > 0) {
            AskHelper.setRankView(hd.tvRank, hd.ivRank, rank);
        } else {
            hd.ivRank.setVisibility(View.INVISIBLE);
            hd.tvRank.setVisibility(View.VISIBLE);
            hd.tvRank.setText("未上榜");
        }
        // Reset on every bind so a recycled holder starts from the same title color before
        // setTitleAndWing runs.
        hd.tvTitle.setTextColor(getResourceColor(R.color.grey_33));
        // Example: the user's own entry at position 0 with nickname "abc" shows "我  abc", and with
        // a null nickname shows "我  ". The same entry at position 2, or anyone else's entry, shows
        // the nickname as it is, which may be null.
        String name = mine && position == 0 ? "我  " + (info.getNickname() == null ? "" : info.getNickname()) : info.getNickname();
        GroupHelper.setTitleAndWing(hd.tvTitle, hd.ivVip, name, info.getHasMember());
        mAvatarHangingHelper.setAvatarHanging(hd.ivAvatar, info.getHeadImg(), info.getHangingImg());
        hd.ivAvatar.setFansGroup(info.isFansGroup());
        // integral is turned into text by string concatenation, so it shows as its plain decimal
        // value after the label.
        STextUtils.setSpliceText(hd.tvTribute, "贡献: ", "" + info.getIntegral());
        hd.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtils.jumpToUser(context, info.isFansGroup(), info.getUserId());
            }
        });
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private BlueVipImageView ivAvatar;
        private TextView tvTitle, tvTribute, tvRank;
        private ImageView ivRank, ivVip;

        public TabViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (BlueVipImageView) itemView.findViewById(R.id.iv_avatar);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTribute = (TextView) itemView.findViewById(R.id.tv_tribute);
            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            ivRank = (ImageView) itemView.findViewById(R.id.iv_rank);
            ivVip = (ImageView) itemView.findViewById(R.id.iv_vip);
        }
    }
}
