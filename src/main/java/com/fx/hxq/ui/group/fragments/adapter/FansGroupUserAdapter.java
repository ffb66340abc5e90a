/*
 * Shows fans-group members in a RecyclerView, one item_fans_group row per FansGroupUserInfo in the
 * inherited items list. Each bind fills in the name with its wing and VIP marks, the avatar with
 * its hanging decoration, and a line with two formatted counts. Tapping the row opens that user's
 * page, and tapping the follow area toggles the follow state through FollowHelper. When the result
 * comes back, every row with that user id is updated and the whole list is rebound. The follow
 * control is hidden on the signed-in user's own row.
 */
package com.fx.hxq.ui.group.fragments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.group.FollowHelper;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.group.bean.FansGroupUserInfo;
import com.fx.hxq.ui.group.support.bean.SupportTributeUser;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.STextUtils;

import java.util.List;

public class FansGroupUserAdapter extends SRecycleMoreAdapter {
    OnSimpleClickListener listener;
    SupportTributeUser mineTribute;
    boolean showMine;
    int selectIndex;
    private AvatarHangingHelper mAvatarHangingHelper;

    public FansGroupUserAdapter(Context context, OnSimpleClickListener listener) {
        super(context);
        this.listener = listener;
        // AvatarHangingHelper is fetched once here and reused for every bind.
        mAvatarHangingHelper = AvatarHangingHelper.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fans_group, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(final RecyclerView.ViewHolder holder, int position) {
        final TabViewHolder hd = (TabViewHolder) holder;
        // items must hold only FansGroupUserInfo; any other element type fails this cast.
        final FansGroupUserInfo info = (FansGroupUserInfo) items.get(position);

        // This is set on every bind because a recycled holder keeps the colour its previous row
        // left.
        hd.tvTitle.setTextColor(context.getResources().getColor(R.color.grey_33));
        GroupHelper.getInstance().setTitleAndWing(hd.tvTitle, hd.ivVip, hd.ivWing, info.getUsername(), 0, info.getHasMember());
        mAvatarHangingHelper.setAvatarHanging(hd.ivAvatar, info.getUserImg(), info.getHangingImg());
        hd.ivAvatar.setFansGroup(true);
        // Listeners are replaced on each bind so they capture this position's info, not the row
        // the holder showed before.
        hd.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("GroupDetails_Club_Issue");
                BaseUtils.jumpToUser(context, true, info.getUserId());
            }
        });
        hd.llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("GroupDetails_Club_Follow");
                FollowHelper followHelper = new FollowHelper(context, info.isAttentionUser(), info.getUserId());
                followHelper.setFollowTarget(info);
                // The helper is built with the current follow state and asked for the opposite
                // one, so a followed user is unfollowed and an unfollowed user is followed.
                followHelper.follow(!info.isAttentionUser());
                followHelper.setListener(new FollowHelper.OnUserFollowedListener() {
                    @Override
                    public void onFollowed(boolean isFollowed, long userID) {
                        // Every entry whose user id matches is updated, not just the tapped one,
                        // so a user who appears in several rows stays consistent.
                        // notifyDataSetChanged then rebinds all rows so each follow button shows
                        // the new state.
                        List<FansGroupUserInfo> topics = items;
                        for (FansGroupUserInfo info : topics) {
                            if (info.getUserId() == userID) {
                                info.setAttentionUser(isFollowed);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        });
        //TODO 这里的id对比
        if (HxqUser.USER_ID == info.getUserId()) {
            // The row whose user id equals HxqUser.USER_ID gets no follow control.
            hd.llFollow.setVisibility(View.GONE);
        } else {
            // For any other user, GroupHelper.handleUserFollow sets the follow text, icon and
            // container from the current attention flag.
            new GroupHelper().handleUserFollow(hd.tvChange, hd.llFollow, hd.ivChange, info.isAttentionUser());
        }
        // Both counts go through STextUtils.getThousants before being joined into the one summary
        // line.
        hd.tvIntegral.setText("粉丝" + STextUtils.getThousants(info.getFansCount()) + " 储蓄" + STextUtils.getThousants(info.getXingValue()));
    }

    public boolean isShowMine() {
        return showMine;
    }

    public void setShowMine(boolean showMine) {
        this.showMine = showMine;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    protected class TabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.iv_avatar)
        BlueVipImageView ivAvatar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tribute)
        TextView tvTribute;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;
        @BindView(R.id.iv_wing)
        ImageView ivWing;
        @BindView(R.id.ll_follow)
        LinearLayout llFollow;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_change)
        ImageView ivChange;
        @BindView(R.id.tv_change)
        TextView tvChange;

        public TabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
