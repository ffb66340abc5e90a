/*
 * Binds one recommended-friend row in a PK invite list, reusing the parent adapter's view holder,
 * item list, context, library id, bet value and tap-throttle state. Each bind fills in the name,
 * VIP wing, remark and hung avatar. It then makes the right-hand button an invite button when the
 * item's relation is non-zero, or a follow button when it is 0. Invite state lives on the
 * PKFriendInfo item itself, as a checked flag and a countdown, so it survives row recycling and
 * rebinding.
 */
package com.fx.hxq.ui.ask.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.ui.ask.InviteHelper;
import com.fx.hxq.ui.ask.bean.PKFriendInfo;
import com.fx.hxq.ui.group.FollowHelper;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

public class PKRecommendFriendAdapter extends PKMyFriendAdapter {


    /**
     * Passes the library id and bet value up to the parent; each invite helper built in a bind
     * reads them back as mLibraryId and mBetValue.
     */
    public PKRecommendFriendAdapter(Context context, long mLibraryId, int mBetValue) {
        super(context, mLibraryId, mBetValue);
    }


    @Override
    public void bindContentView(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast assumes the row was created with the parent's ViewHolder type; any other holder
        // type throws ClassCastException here.
        ViewHolder vh= (ViewHolder) viewHolder;
        final PKFriendInfo info= (PKFriendInfo) items.get(position);
        GroupHelper.setTitleAndWing(vh.tvName,vh.ivVip,
                info.getRealName(),info.getHasMember());

        STextUtils.setNotEmptText(vh.tvInfo,info.getRemark());

        AvatarHangingHelper.setAvatarWithHanging(vh.ivAvatar,info.getUserImg(),info.getHangingImg(),0,0);
        vh.ivAvatar.setFansGroup(info.isFansGroup());

        // Tapping the avatar opens the user's page, passing the same fans-group flag that styled
        // the avatar just above.
        vh.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtils.jumpToUser(context,info.isFansGroup(),info.getUserId());
            }
        });

        // A non-zero relation selects the invite button; relation 0 falls through to the follow
        // button in the else branch.
        if(info.getRelation()!=0){
            // A new InviteHelper is built on every bind, so it keeps nothing of its own between
            // binds; the DataChange callbacks route its countdown reads and writes to the item
            // instead.
            final InviteHelper helper=new InviteHelper(context);
            helper.setFriendInfo(new InviteHelper.DataChange() {
                @Override
                public void onCountDownTimeChange(int countDowntime) {
                    info.setCountDonwTime(countDowntime);
                }

                @Override
                public int getCountDownTime() {
                    return info.getCountDonwTime();
                }

                @Override
                public long getUserId() {
                    return info.getUserId();
                }
            },mLibraryId,mBetValue);
            // The button is handed to the helper first; the text and colours set further down are
            // applied after this call.
            helper.setInviteView(vh.tvRight);
            vh.tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An invite is allowed only when the stored countdown is exactly 60 or 0; for
                    // example, a value of 37 shows the wait toast instead.
                    int time=info.getCountDonwTime();
                    if(time==60||time==0){
                        // isInvited and myHandler come from the parent adapter, so this throttle
                        // is shared by every row: once it is set, any invite tap in the list is
                        // refused until the flag is cleared elsewhere. Message 0 is queued on the
                        // handler one second later.
                        if(isInvited){
                            SUtils.makeToast(context,"操作太快，休息一下吧！");
                        }else{
                            isInvited=true;
                            myHandler.sendEmptyMessageDelayed(0,1000);
                            helper.invite();
                            // Marking the item checked and redrawing the list switches this button
                            // to the grey style chosen below.
                            info.setChecked(true);
                            notifyDataSetChanged();
                        }
                    }else{
                        SUtils.makeToast(context,"60s后可重新邀请该人");
                    }
                }
            });
            // When the helper reports event 1, the item is unchecked and the list is redrawn,
            // which restores the red style; other event codes are ignored.
            helper.setListener(new OnSimpleClickListener() {
                @Override
                public void onClick(int pos) {
                    switch (pos){
                        case 1:
                            info.setChecked(false);
                            notifyDataSetChanged();
                            break;
                    }
                }
            });
            vh.tvRight.setText(R.string.btn_invite);
            // The style depends only on the item's checked flag, so a recycled view always shows
            // the state of the item it currently holds.
            if(info.isChecked()){
                vh.tvRight.setBackgroundResource(R.drawable.so_white45_st_grey33);
                vh.tvRight.setTextColor(getResourceColor(R.color.grey_33));
            }else{
                vh.tvRight.setBackgroundResource(R.drawable.sh_white_st_redff60_45);
                vh.tvRight.setTextColor(getResourceColor(R.color.red_d4));
            }
        }else {
            vh.tvRight.setText(R.string.title_follow);
            vh.tvRight.setBackgroundResource(R.drawable.sh_white_st_redff60_45);
            vh.tvRight.setTextColor(getResourceColor(R.color.red_d4));
            // Each follow tap creates a fresh FollowHelper with this item as its target; when the
            // follow callback fires, the row is rebound through notifyItemChanged with the
            // position captured at bind time.
            vh.tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowHelper followHelper = new FollowHelper(context, 0, info.getUserId());
                    followHelper.setFollowTarget(info);
                    followHelper.follow(0);
                    followHelper.setListener(new FollowHelper.OnUserFollowedListener() {
                        @Override
                        public void onFollowed(boolean isFollowed, long userID) {
                            notifyItemChanged(position);
                        }
                    });
                }
            });
        }
    }

}
