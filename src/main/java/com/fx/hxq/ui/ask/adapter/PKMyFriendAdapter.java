/*
 * Binds each PKFriendInfo row with its name and VIP mark, remark, an avatar that opens the
 * friend's page, and an invite button run by a new InviteHelper on every bind. Tapping invite
 * while the item's countdown is 60 or 0 sends the invite, marks the item checked and redraws the
 * list; a report of 1 from the helper unchecks it. The item's checked flag decides the button
 * style at the next bind.
 */
package com.fx.hxq.ui.ask.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.ask.InviteHelper;
import com.fx.hxq.ui.ask.bean.PKFriendInfo;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.view.BlueVipImageView;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * The user's friends as PK opponents for one library and bet. Each row has an invite button with
 * a 60 s per-friend countdown; one invite blocks every row for a second (isInvited, released by
 * myHandler's message 0).
 */
public class PKMyFriendAdapter extends SRecycleMoreAdapter {
    /**
     * Passed unchanged, together with mBetValue, to every InviteHelper; the adapter uses neither
     * for anything else.
     */
    protected long mLibraryId;
    protected int mBetValue;
    protected boolean isInvited;
    /**
     * Runs on the main looper, so isInvited is reset on the same thread as the click handlers that
     * read it; messages other than 0 do nothing.
     */
    protected Handler myHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                isInvited = false;
            }
        }
    };

    public PKMyFriendAdapter(Context context, long mLibraryId, int mBetValue) {
        super(context);
        this.mLibraryId = mLibraryId;
        this.mBetValue = mBetValue;
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pk_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder vh = (ViewHolder) viewHolder;
        // Items must be PKFriendInfo; any other type in the list fails with ClassCastException
        // here.
        final PKFriendInfo info = (PKFriendInfo) items.get(position);
        GroupHelper.setTitleAndWing(vh.tvName, vh.ivVip, info.getRealName(), info.getHasMember());
        STextUtils.setNotEmptText(vh.tvInfo, info.getRemark());
        AvatarHangingHelper.setAvatarWithHanging(vh.ivAvatar, info.getUserImg(), info.getHangingImg(), 0, 0);
        vh.ivAvatar.setFansGroup(info.isFansGroup());
        vh.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtils.jumpToUser(context, info.isFansGroup(), info.getUserId());
            }
        });

        // The countdown lives on the item, so a rebound row keeps the remaining time.
        final InviteHelper helper = new InviteHelper(context);
        // The callbacks read and write info directly, so whatever the helper does to the countdown
        // is stored on the item.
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
        }, mLibraryId, mBetValue);
        helper.setInviteView(vh.tvRight);
        vh.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a countdown of 45 falls through to the else branch and shows the wait
                // toast, while 60 or 0 lets the invite proceed.
                int time = info.getCountDonwTime();
                if (time == 60 || time == 0) {
                    // This gate is shared by all rows: after any invite, taps on every row show
                    // the too-fast toast until message 0 clears it 1000 ms later.
                    if (isInvited) {
                        SUtils.makeToast(context, "操作太快，休息一下吧！");
                    } else {
                        isInvited = true;
                        myHandler.sendEmptyMessageDelayed(0, 1000);
                        helper.invite();
                        // The checked state switches the button to the grey style below;
                        // notifyDataSetChanged rebinds every visible row, which also builds a new
                        // InviteHelper for each.
                        info.setChecked(true);
                        notifyDataSetChanged();
                    }
                } else {
                    SUtils.makeToast(context, "60s后可重新邀请该人");
                }
            }
        });
        helper.setListener(new OnSimpleClickListener() {
            @Override
            public void onClick(int pos) {
                // Only a report of 1 from the helper clears the checked state; any other value
                // leaves the row as it is.
                if (pos == 1) {
                    info.setChecked(false);
                    notifyDataSetChanged();
                }
            }
        });
        // Text, background and colour are set in both branches on every bind because holders are
        // reused and would otherwise keep the previous item's look.
        vh.tvRight.setText(R.string.btn_invite);
        if (info.isChecked()) {
            vh.tvRight.setBackgroundResource(R.drawable.so_white45_st_grey33);
            vh.tvRight.setTextColor(getResourceColor(R.color.grey_33));
        } else {
            vh.tvRight.setBackgroundResource(R.drawable.sh_white_st_redff60_45);
            vh.tvRight.setTextColor(getResourceColor(R.color.red_d4));
        }
    }

    /**
     * Row views of item_pk_friend, shared with PKRecommendFriendAdapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public BlueVipImageView ivAvatar;
        public ImageView ivVip;
        public TextView tvName;
        public TextView tvInfo;
        public TextView tvRight;

        /**
         * findViewById returns null if item_pk_friend lacks an id, and the casts fail if a view
         * has another type, so the layout and this holder must match.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = (BlueVipImageView) itemView.findViewById(R.id.iv_avatar);
            ivVip = (ImageView) itemView.findViewById(R.id.iv_vip);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_info);
            tvRight = (TextView) itemView.findViewById(R.id.tv_right);
        }
    }
}
