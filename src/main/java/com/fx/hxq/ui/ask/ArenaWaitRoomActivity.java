/*
 * Waiting room before a PK round that shows the current user on the left and an opponent on the
 * right. initData draws the cover images, fills the left avatar and name from HxqUser, then
 * requests that user's profile. dealDatas sorts responses by request code: the own profile fills
 * the left grade text, an opponent profile fills the right avatar and name. TimerCount writes the
 * remaining whole seconds into tvTime and, on finishing, marks the countdown ended and calls
 * jumpToQuestion, which opens the question screen only once question data is present.
 */
package com.fx.hxq.ui.ask;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.AskUserInfo;
import com.fx.hxq.ui.ask.bean.QuestionItemInfo;
import com.fx.hxq.ui.base.BaseActivity;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundAngleImageView;

/**
 * PK等待界面
 */
public class ArenaWaitRoomActivity extends BaseActivity {
    /**
     * roomId is handed to the question screen under JumpTo.TYPE_LONG.
     */
    long roomId, inviterId;
    AskUserInfo mineInfo, otherInfo;
    QuestionItemInfo questionInfo;
    int userState;


    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_waiting_room;
    }

    @Override
    protected void initData() {
        initView();
        initMineView();
        // The answer comes back through dealDatas with code REUQEST_MINE.
        requestUserInfo(HxqUser.USER_ID, REUQEST_MINE);
    }

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_left_cover)
    ImageView ivLeftCover;
    @BindView(R.id.iv_right_cover)
    ImageView ivRightCover;
    private void initView() {
        removeTitle();

        AskHelper.setRepeatBitmap(ivCover);

        SUtils.setPicResource(ivLeftCover, R.drawable.arena_cover_red);
        SUtils.setPicResource(ivRightCover, R.drawable.arena_cover_blue);
    }

    private void requestUserInfo(long userId, int requestType) {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("userId", userId);
        parameter.putLog("用户详情");
        // Posts the userId to the user/getUserInfoAndGrade endpoint and expects the reply parsed
        // as AskUserInfo.
        requestData(requestType, AskUserInfo.class, parameter, Server.SERVER + "user/getUserInfoAndGrade", true);
    }

    private void initMineView() {
        // Shows a placeholder avatar until or unless the stored icon loads.
        SUtils.setPicWithHolder(ivLeftAvatar, HxqUser.USER_ICON, 150, R.drawable.morentouxiang);
        STextUtils.setNotEmptText(tvLeftName, HxqUser.USER_NAME);
    }

    /**
     * Fills only the right avatar and name; the caller passes the grade name as the third
     * argument.
     */
    private void initUserView(String imgUrl, String name, String nickName) {
        SUtils.setPicWithHolder(ivRightAvatar, imgUrl, 150, R.drawable.morentouxiang);

        STextUtils.setNotEmptText(tvRightName, name);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REUQEST_MINE:
                mineInfo = (AskUserInfo) obj;

                // The left nick label shows the current user's grade name.
                STextUtils.setNotEmptText(tvLeftNick, mineInfo.getGradeName());
                break;
            case REQUEST_OTHER:
                otherInfo = (AskUserInfo) obj;

                // The opponent's real name goes into the name label.
                initUserView(otherInfo.getUserImg(),
                        otherInfo.getRealName(), otherInfo.getGradeName());
                break;
        }
    }


    /**
     * Final fields with constant values, which lets them serve as case labels in dealDatas.
     */
    final int REUQEST_MINE = 0, REQUEST_OTHER = 1;

    @BindView(R.id.iv_left_avatar)
    RoundAngleImageView ivLeftAvatar;
    @BindView(R.id.iv_right_avatar)
    RoundAngleImageView ivRightAvatar;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.tv_right_name)
    TextView tvRightName;
    @BindView(R.id.tv_left_nick)
    TextView tvLeftNick;
    @BindView(R.id.tv_right_nick)
    TextView tvRightNick;

    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;


    private void subscribe() {
    }

    /**
     * Set to true when TimerCount finishes.
     */
    boolean countDownIsEnd;

    TimerCount timerCount;

    private void jumpToQuestion() {
        // Without question data the method does nothing, so the screen stays open.
        if (questionInfo != null) {
            Intent intent = new Intent(context, PkQuestionActivity.class);
            // Both profiles travel as intent extras, so AskUserInfo and QuestionItemInfo must be
            // Serializable or Parcelable.
            intent.putExtra("MINE_DATA", mineInfo);
            intent.putExtra("OTHER_DATA", otherInfo);
            intent.putExtra(JumpTo.TYPE_LONG, roomId);
            intent.putExtra("FIRST_QUESTION", questionInfo);
            context.startActivity(intent);
            // Finishing removes the waiting room so going back from the questions does not return
            // here.
            finish();
        }
    }

    class TimerCount extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Cancels through the activity's field, so the running timer must be the one stored in
            // timerCount.
            timerCount.cancel();
            countDownIsEnd = true;

            jumpToQuestion();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 9500 ms shows "9".
            tvTime.setText(millisUntilFinished / 1000 + "");
        }
    }


}
