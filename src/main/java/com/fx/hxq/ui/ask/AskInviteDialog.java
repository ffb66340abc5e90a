/*
 * Shows a room invitation for 60 seconds with a countdown. It displays the question text, the bet
 * and the possible win, and the avatar, name and grade of the user given by the room's beInviter.
 * setRoomInfo must run before the view is built for the question and amounts to appear; it also
 * starts a user-info request whose reply, handled by the CommonHelper made in the constructor,
 * fills the profile views. Accepting or declining stops the timer, dismisses the dialog and
 * reports to the listener.
 */
package com.fx.hxq.ui.ask;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.AskUserInfo;
import com.fx.hxq.ui.ask.bean.RoomShortInfo;
import com.fx.hxq.ui.base.CommonHelper;
import com.talrarel.helper.base.dialog.BaseCenterDialog;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundAngleImageView;

public class AskInviteDialog extends BaseCenterDialog implements View.OnClickListener {

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.line_top)
    View lineTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tips_ok_tv)
    TextView tipsOkTv;
    @BindView(R.id.tips_cancel_tv)
    TextView tipsCancelTv;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_bet_integral)
    TextView tvBetIntegral;
    @BindView(R.id.tv_win_integral)
    TextView tvWinIntegral;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_avatar)
    RoundAngleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_check)
    ImageView ivCheck;

    /**
     * Only the value 1 makes a decline send a reject request to the server.
     */
    int userState;
    TipDialog.DialogAfterClickListener listener;
    RoomShortInfo roomInfo;
    TimerCount timerCount;
    CommonHelper commonHelper;
    /**
     * Set when the countdown runs out; afterwards accepting is reported as a cancel.
     */
    boolean timeEnd;


    public AskInviteDialog(@NonNull Context context, int userState, TipDialog.DialogAfterClickListener listener) {
        super(context);
        this.userState = userState;
        this.commonHelper = new CommonHelper(context) {
            @Override
            protected void handleMsg(int what, Object object) {

            }

            @Override
            protected void dealDatas(int requestType, Object object) {
                // Request 0 is the user-info call from setRoomInfo; the reject call uses 1 and its
                // reply is ignored here.
                if (requestType == 0) {
                    AskUserInfo info = (AskUserInfo) object;
                    SUtils.setPicWithHolder(ivAvatar, info.getUserImg(), R.drawable.morentouxiang);
                    tvName.setText(info.getRealName());
                    tvNick.setText(info.getGradeName());
                }
            }

            @Override
            protected void dealErrors(int errorType, String requestType, String error, boolean isLog) {

            }
        };
        this.listener = listener;
    }

    @Override
    public int setContainerView() {
        return R.layout.dialog_ask_invite;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this);
        // 60 000 ms counted down in 1 000 ms steps, so onTick updates the seconds label about once
        // a second.
        timerCount = new TimerCount(1000 * 60, 1000);
        timerCount.start();
        setCanceledOnTouchOutside(false);
        if (roomInfo != null) {
            tvContent.setText(roomInfo.getContent());

            // The bet is formatted into the label and its digits are found with indexOf so only
            // the number is coloured; with a bet of 50 the span covers "50".
            String integralStr = roomInfo.getBetValue() + "";
            String betStr = String.format(context.getString(R.string.label_bet_integral), roomInfo.getBetValue());
            int start = betStr.indexOf(integralStr);
            STextUtils.setSpannableView(betStr, tvBetIntegral, start, start + integralStr.length(), ContextCompat.getColor(context, R.color.red_ff60));

            // The same payout AskHelper computes, e.g. 90 for a bet of 50.
            int winIntegral = AskHelper.getWinIntegral(roomInfo.getBetValue());
            String winIntegralStr = winIntegral + "";
            String winStr = String.format(context.getString(R.string.label_win_integral), winIntegral);
            start = winStr.indexOf(winIntegralStr);
            STextUtils.setSpannableView(winStr, tvWinIntegral, start, start + winIntegralStr.length(), ContextCompat.getColor(context, R.color.red_ff60));
        }

    }

    @OnClick({R.id.ll_check, R.id.tips_cancel_tv, R.id.tips_ok_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_check:
                // The check mark's visibility is the toggle state: ticking saves the current time
                // under INVITE_PK_IGNORE and unticking saves 0.
                int visible = ivCheck.getVisibility();
                if (visible == View.VISIBLE) {
                    SUtils.saveLongData(context, "INVITE_PK_IGNORE", 0l);
                    ivCheck.setVisibility(View.GONE);
                } else {
                    ivCheck.setVisibility(View.VISIBLE);
                    SUtils.saveLongData(context, "INVITE_PK_IGNORE", System.currentTimeMillis());
                }
                break;
            case R.id.tips_cancel_tv:
                // Reads roomInfo, so setRoomInfo must have run before a decline with userState 1.
                if (userState == 1) {
                    SummerParameter parameter = Const.getPostParameters();
                    parameter.put("beInviter", roomInfo.getBeInviter());
                    parameter.put("roomNo", roomInfo.getRoomNo());
                    commonHelper.requestData(1, BaseResp.class, parameter, Server.with("ws/qus/invite/reject"), true);
                }
                cancelTimer();
                cancelDialog();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tips_ok_tv:
                // The timer is stopped before the dialog closes so onFinish cannot send a second
                // callback afterwards.
                cancelTimer();
                cancelDialog();
                // Once the countdown has ended, accepting only shows a timed-out toast and reports
                // onCancel instead of onSure.
                if (timeEnd) {
                    SUtils.makeToast(context, "已超时，无法进入");
                    if (listener != null) {
                        listener.onCancel();
                    }
                } else {
                    if (listener != null) {
                        listener.onSure();
                    }
                }
                break;
        }
    }


    /**
     * Needs a non-null room; it stores the room and at once requests the profile of beInviter as
     * request type 0.
     */
    public void setRoomInfo(RoomShortInfo roomInfo) {
        this.roomInfo = roomInfo;
        SummerParameter pa = Const.getPostParameters();
        pa.put("userId", roomInfo.getBeInviter());
        commonHelper.requestData(0, AskUserInfo.class, pa, Server.SERVER + "user/getUserInfoAndGrade", true);
    }

    @Override
    protected void onParentClick() {

    }

    /**
     * Nulling the field makes a repeat call do nothing, which matters because both buttons and
     * onFinish call it.
     */
    private void cancelTimer() {
        if (timerCount != null) {
            timerCount.cancel();
            timerCount = null;
        }
    }

    class TimerCount extends CountDownTimer {
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Runs when the 60 seconds elapse; it marks timeEnd and reports onCancel but leaves
            // the dialog showing.
            cancelTimer();
            timeEnd = true;
            if (listener != null) {
                listener.onCancel();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59 500 ms remaining shows "59".
            tvTime.setText(millisUntilFinished / 1000 + "");
        }
    }

}
