/*
 * Shows the outcome of one question round. It reads a room serial number, a display style and an
 * optional user id from the launching Intent, shapes the layout for that style, and after a short
 * delay posts the round-result request. The reply comes back through dealDatas under
 * REQUEST_RESULT and is stored; handlerData then fills the names, counts, scores, grade progress
 * bar, win image, both avatars and the time. An upgrade flag also opens RankUpdateDialog. The
 * stored result drives the continue and link-share buttons, while picture sharing works from the
 * on-screen share panel.
 */
package com.fx.hxq.ui.ask;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.fx.hxq.ui.ask.bean.QuestionResultInfo;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.RoundAngleImageView;

public class PkReultActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.rl_center)
    RelativeLayout rlCenter;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.tv_title_total_score)
    TextView tvTitleTotalScore;
    @BindView(R.id.ll_continue)
    LinearLayout llContinue;
    @BindView(R.id.ll_share_url)
    LinearLayout llShareUrl;
    @BindView(R.id.ll_share_pic)
    LinearLayout llSharePic;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.rl_share_part)
    RelativeLayout rlSharePart;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_avatar)
    RoundAngleImageView ivAvatar;
    @BindView(R.id.ll_ask_info)
    LinearLayout llAskInfo;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_component_avatar)
    ImageView ivComponentAvatar;
    @BindView(R.id.tv_component_name)
    TextView tvComponentName;
    @BindView(R.id.tv_component_nick)
    TextView tvComponentNick;
    @BindView(R.id.tv_obtain_integral)
    TextView tvObtainIntegral;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mine_score)
    TextView tvMineScore;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_wrong)
    TextView tvWrong;
    @BindView(R.id.tv_cur_score)
    TextView tvCurScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.pb_left)
    ProgressBar pbLeft;

    String roomeNumber;//房间id

    /**
     * Read from the "style" extra with default 0. initView treats 0 as one layout and any other
     * value as the other, while only the value 1 also removes the title bar.
     */
    int fromType;
    /**
     * 0 when the launcher sent no "userId" extra; requestResult then omits the parameter.
     */
    long userID;
    final int REQUEST_RESULT = 0;
    /**
     * This and resultInfo below end up holding the same reply object: the continue button reads
     * this one and the link share reads resultInfo. Both stay null until the reply is handled, so
     * those two buttons do nothing before then.
     */
    private QuestionResultInfo mQuestionResultInfo;
    QuestionResultInfo resultInfo;

    AvatarHangingHelper mAvatarHangingHelper;

    @Override
    protected int setTitleId() {
        return R.string.title_ask_result;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_pk_result;
    }

    @Override
    protected void initData() {
        mAvatarHangingHelper = AvatarHangingHelper.getInstance();
        Intent bundle = getIntent();
        roomeNumber = bundle.getStringExtra("serNum");
        fromType = bundle.getIntExtra("style", 0);
        userID = bundle.getLongExtra("userId", 0);
        if (fromType == 1) {
            removeTitle();
        }
        initView();
        loadData();
    }

    private void initView() {
        SUtils.setPicResource(ivCover, R.drawable.wenda_bg_jieguo);
        if (fromType == 0) {
            llContinue.setVisibility(View.GONE);
            llShareUrl.setVisibility(View.GONE);
            llScore.setVisibility(View.VISIBLE);
            tvTitleTotalScore.setText("获得积分");
            ((LinearLayout.LayoutParams) llSharePic.getLayoutParams()).weight = 0;
            SViewUtils.setViewWidth(llSharePic, 150);
            tvTitleRight.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.GONE);
            llScore.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            tvTitleLeft.setVisibility(View.VISIBLE);
            tvCurScore.setVisibility(View.VISIBLE);
            tvTitleRight.setVisibility(View.VISIBLE);
            rlProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
        // The result request goes out 500 ms after loadData runs, on the handler inherited from
        // the base activity, not immediately.
        myHandlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestResult();
            }
        }, 500);
    }

    private void requestResult() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("serNum", roomeNumber);
        // Only a non-zero id is sent, so a missing extra leaves the call keyed by serial number
        // alone.
        if (userID != 0) parameter.put("userId", userID);
        requestData(REQUEST_RESULT, QuestionResultInfo.class, parameter, Server.SERVER + "qus/person/getQusRoundResult", true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_RESULT:
                // The reply is cast straight to QuestionResultInfo and filled into the views
                // before the upgrade flag is checked, so the dialog opens over an already
                // populated screen.
                resultInfo = (QuestionResultInfo) obj;
                handlerData(resultInfo);
                if (resultInfo.isUpgrade()) {
                    RankUpdateDialog mRankDialog = new RankUpdateDialog(context, resultInfo);
                    mRankDialog.show();
                }
                break;
        }
    }

    private void handlerData(QuestionResultInfo info) {
        mQuestionResultInfo = info;
        STextUtils.setNotEmptText(tvUserName, HxqUser.USER_NAME);
        STextUtils.setNotEmptText(tvNick, info.getCurrentGradeName());

        STextUtils.setNotEmptText(tvTitleLeft, info.getCurrentGradeName());
        STextUtils.setNotEmptText(tvTitleRight, info.getNextGradeName());

        STextUtils.setNotEmptText(tvName, info.getRepositoryName());
        SUtils.setPic(ivAvatar, info.getRepositoryImg(), 150, R.drawable.morentouxiang);


        tvMineScore.setText("" + info.getScore());

        tvRight.setText("" + info.getCorrectNum());
        tvWrong.setText("" + info.getErrorNum());
        tvCurScore.setText("+" + info.getAddIntegral());
        tvObtainIntegral.setText(fromType == 1 ? "" + info.getBetProfit() : "" + info.getBetProfit());
        // Shows total over current-grade integral; for example, a total of 120 and a grade figure
        // of 200 read as 120/200.
        STextUtils.setSpliceText(tvScore, "" + info.getTotalIntegral(), "/", "" + info.getCurrentGradeIntegral());

        // The bar uses the current-grade integral as its maximum and the total as progress. With
        // 200 and 120 it is 60% full, and Android's ProgressBar clamps a total above the maximum
        // to a full bar.
        pbLeft.setMax(info.getCurrentGradeIntegral());
        pbLeft.setProgress(info.getTotalIntegral());

        int isWin = info.getWin();

        // Only the values 0, 1 and 2 set an image; any other value leaves ivResult as it was.
        if (isWin == 0) {
           //输
            SUtils.setPicResource(ivResult, R.drawable.wenda_jieguo_shibai);
        } else if (isWin == 1) {
            //平局
            SUtils.setPicResource(ivResult, R.drawable.wenda_jieguo_pingju);
        } else if (isWin == 2) {
           //胜利
            SUtils.setPicResource(ivResult, R.drawable.wenda_jieguo_shengli);
        }

        // Both avatars go through the hanging helper at size 150, pairing each user image with its
        // own hanging image.
        mAvatarHangingHelper.setAvatarHangingWithAvatarSize(ivUserAvatar, info.getUserImg(), info.getHangingImg(), 150);
        mAvatarHangingHelper.setAvatarHangingWithAvatarSize(ivComponentAvatar, info.getRivalUserImg(), info.getRivalHangingImg(), 150);
        SUtils.setNotEmptText(tvComponentName, info.getRivalRealName());
        SUtils.setNotEmptText(tvComponentNick, info.getRivalGradeName());
        // Formatted as yyyy-MM-dd HH:mm; it is still set in the non-zero style even though
        // initView hid it there.
        tvTime.setText(STimeUtils.getDayWithFormat("yyyy-MM-dd HH:mm", info.getCreateTime()));
    }

    //分享 继续答题
    @Override
    @OnClick({R.id.ll_continue, R.id.ll_share_url, R.id.ll_share_pic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_continue:
                if (mQuestionResultInfo != null) {
                    LibraryInfo libraryInfo = new LibraryInfo();
                    libraryInfo.setId(mQuestionResultInfo.getRepositoryId());
                    libraryInfo.setRepositoryImg(mQuestionResultInfo.getRepositoryImg());
                    libraryInfo.setRepositoryName(mQuestionResultInfo.getRepositoryName());
                    JumpTo.getInstance().commonJump(context, SelectBetActivity.class, libraryInfo);
                    CUtils.onClick("result_continue");
                    // Finishing after the jump takes this result screen off the back stack, so
                    // returning from bet selection skips it.
                    finish();
                }
                break;
            case R.id.ll_share_url:
                if (resultInfo != null) {
                    CUtils.onClick("result_share_url");
                    DialogShare dialogShare = new DialogShare(context);
                    ShareEntity entity = new ShareEntity();
                    // The share title is spliced from fixed text, the current user's name and the
                    // repository name.
                    String content = STextUtils.spliceText("您的好友", HxqUser.USER_NAME, "觉得你是", resultInfo.getRepositoryName(), "的假饭，不服来战？");
                    entity.withTitle(content);
                    entity.setIconUrl(resultInfo.getRepositoryImg());
                    // The link is ShareModule.ASK_STRIKE followed by the repository id and "/1";
                    // for example, id 42 gives ASK_STRIKE + "42/1".
                    entity.setUrl(ShareModule.ASK_STRIKE + resultInfo.getRepositoryId() + "/1");
                    dialogShare.withShareEntity(entity);
                    dialogShare.show();
                }
                break;
            case R.id.ll_share_pic:
                CUtils.onClick("result_share_pic");
                // Does not need the reply: it passes the share panel rlSharePart and the factor
                // 1.5f to AskHelper, so it can run even before data loads.
                AskHelper.shareAsk(rlSharePart, 1.5f);
                break;
        }
    }
}
