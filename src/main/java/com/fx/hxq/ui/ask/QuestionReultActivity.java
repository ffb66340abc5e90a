/*
 * Shows the outcome of a quiz round, either right after play or as a lookup of a past round.
 * initData reads the round serial number, user id, level code and view type from the launch
 * intent. initView shapes the layout for the view type, and loadData fires the result request
 * after a short delay. The response lands in dealDatas, which keeps it in resultInfo, fills the
 * views through handlerData and opens RankUpdateDialog when the round raised the user's grade. The
 * link-share and continue buttons read resultInfo, so they do nothing until that response has
 * arrived.
 */
package com.fx.hxq.ui.ask;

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
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.fx.hxq.ui.ask.bean.QuestionResultInfo;
import com.fx.hxq.ui.base.BaseActivity;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.RoundAngleImageView;

/**
 * @ClassName: QuestionReultActivity
 * @Description: 答题结果页面
 */

public class QuestionReultActivity extends BaseActivity implements View.OnClickListener {
    final int REQUEST_RESULT = 0x0;

    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;

    @BindView(R.id.ll_ask_info)
    LinearLayout llAskInfo;

    @BindView(R.id.iv_avatar)
    RoundAngleImageView ivAvatar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_wrong)
    TextView tvWrong;
    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_cur_score)
    TextView tvCurScore;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_obtain_integral)
    TextView tvObtainIntegral;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.iv_user_avatar)
    RoundAngleImageView iv_user_avatar;

    QuestionResultInfo resultInfo;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_nick)
    TextView tv_nick;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_mine_score)
    TextView tv_mine_score;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title_total_score)
    TextView tvTitleTotalScore;
    @BindView(R.id.pb_left)
    ProgressBar pbLeft;

    /**
     * Round serial number, sent as "serNum" together with userId to identify the round.
     */
    String roomeNumber;
    long userId;
    /**
     * 1 selects the lookup layout; any other value selects the post-round layout.
     */
    int viewType;
    @BindView(R.id.ll_share_url)
    LinearLayout llShareUrl;
    @BindView(R.id.rl_share_part)
    RelativeLayout rlSharePart;
    @BindView(R.id.ll_share_pic)
    LinearLayout llSharePic;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.ll_continue)
    LinearLayout llContinue;
    @BindView(R.id.ll_score)
    LinearLayout llScore;

    /**
     * From the "levelCode" extra, defaulting to 0; used only in the shared link.
     */
    int leverCode;

    @Override
    protected int setTitleId() {
        return R.string.title_ask_result;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_ask_result;
    }

    @Override
    protected void initData() {
        roomeNumber = JumpTo.getString(this);
        userId = JumpTo.getLong(this);
        Logs.i("num:" + roomeNumber);
        leverCode = getIntent().getIntExtra("levelCode", 0);
        viewType = JumpTo.getInteger(this);
        initView();
        loadData();
    }

    private void initView() {
        SUtils.setPicResource(iv_cover, R.drawable.wenda_bg_jieguo);
        tvTitleTotalScore.setText("累计得分");
        // Lookup mode hides continue, link share and the score block. The picture-share button
        // gets weight 0 and a fixed width of 150 so it no longer stretches across the row.
        if (viewType == 1) {// 查询结果
            llContinue.setVisibility(View.GONE);
            llShareUrl.setVisibility(View.GONE);
            llScore.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llSharePic.getLayoutParams();
            params.weight = 0.0f;
            SViewUtils.setViewWidth(llSharePic, 150);

        } else {
            // Post-round mode removes the title bar, hides the round time, and shows the score
            // gain, grade titles and progress bar.
            removeTitle();
            tv_time.setVisibility(View.GONE);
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
        // The result request is sent 500 ms after loadData runs, posted through the inherited
        // myHandlder rather than called directly.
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
        parameter.put("userId", userId);
        requestData(REQUEST_RESULT, QuestionResultInfo.class, parameter, Server.SERVER + "qus/person/getQusRoundResult", true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_RESULT:
                resultInfo = (QuestionResultInfo) obj;
                handlerData(resultInfo);
                // The upgrade dialog opens after the page is filled and gets the same result
                // object, so its grade names and integral match the page.
                if (resultInfo.isUpgrade()) {
                    RankUpdateDialog updateDialog = new RankUpdateDialog(context, resultInfo);
                    updateDialog.show();
                }
                break;
        }
    }


    private void handlerData(QuestionResultInfo info) {
        // Avatar and name come from the static HxqUser fields of the signed-in user, not from the
        // response.
        SUtils.setPicWithHolder(iv_user_avatar, HxqUser.USER_ICON, R.drawable.morentouxiang);
        STextUtils.setNotEmptText(tv_user_name, HxqUser.USER_NAME);
        STextUtils.setNotEmptText(tv_nick, info.getCurrentGradeName());
        STextUtils.setNotEmptText(tvTitleLeft, info.getCurrentGradeName());
        STextUtils.setNotEmptText(tvTitleRight, info.getNextGradeName());
        STextUtils.setNotEmptText(tv_name, info.getRepositoryName());
        SUtils.setPic(ivAvatar, info.getRepositoryImg(), 150, R.drawable.morentouxiang);
        // Numbers are turned into strings first because TextView.setText(int) treats an int as a
        // string resource id.
        tv_mine_score.setText("" + info.getScore());
        tvRight.setText("" + info.getCorrectNum());
        tvWrong.setText("" + info.getErrorNum());
        tvCurScore.setText("+" + info.getAddIntegral());
        tvObtainIntegral.setText("" + info.getTotalIntegral());
        // Example: a total of 120 and a grade integral of 200 give the pieces "120", "/" and
        // "200", and a bar at 120 of max 200. Max is set before progress because ProgressBar
        // clamps progress to the current max.
        STextUtils.setSpliceText(tvScore, "" + info.getTotalIntegral(), "/", "" + info.getCurrentGradeIntegral());
        pbLeft.setMax(info.getCurrentGradeIntegral());
        pbLeft.setProgress(info.getTotalIntegral());
        tv_time.setText(STimeUtils.getDayWithFormat("yyyy-MM-dd HH:mm", info.getCreateTime()));

        // Win values 0, 1 and 2 each select their own result drawable; any other value leaves the
        // image as the layout set it.
        int isWin = info.getWin();
        if (isWin == 0) {
            SUtils.setPicResource(ivResult, R.drawable.wenda_jieguo_shibai);
        } else if (isWin == 1) {
            SUtils.setPicResource(ivResult, R.drawable.wenda_jieguo_pingju);
        } else if (isWin == 2) {
            SUtils.setPicResource(ivResult, R.drawable.wenda_jieguo_shengli);
        }
    }

    @OnClick({R.id.ll_share_url, R.id.ll_share_pic, R.id.ll_continue})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_url:
                // Needs the result for the repository name, image and id. Example: repository 42
                // with level code 3 gives the link ASK_STRIKE followed by "42/3".
                if (resultInfo != null) {
                    DialogShare dialogShare = new DialogShare(context);
                    ShareEntity entity = new ShareEntity();
                    String content = STextUtils.spliceText("您的好友", HxqUser.USER_NAME, "觉得你是", resultInfo.getRepositoryName(), "的假饭，不服来战？");
                    entity.withTitle(content);
                    entity.setIconUrl(resultInfo.getRepositoryImg());
                    entity.setUrl(ShareModule.ASK_STRIKE + resultInfo.getRepositoryId() + "/" + leverCode);
                    dialogShare.withShareEntity(entity);
                    dialogShare.show();
                }
                break;
            case R.id.ll_share_pic:
                // Shares the rlSharePart area with factor 1.5f through AskHelper; unlike the link
                // share, this does not wait for the result.
                AskHelper.shareAsk(rlSharePart, 1.5f);
                break;
            case R.id.ll_continue:
                // Builds a LibraryInfo for the same repository so the level chooser opens on it,
                // then finishes this screen so Back does not return to the old result.
                if (resultInfo != null) {
                    LibraryInfo libraryInfo = new LibraryInfo();
                    libraryInfo.setId(resultInfo.getRepositoryId());
                    libraryInfo.setRepositoryImg(resultInfo.getRepositoryImg());
                    libraryInfo.setRepositoryName(resultInfo.getRepositoryName());
                    JumpTo.getInstance().commonJump(context, ChooseLeveBeforeResponseActivity.class, libraryInfo);
                    finish();
                }
                break;
        }
    }
}
