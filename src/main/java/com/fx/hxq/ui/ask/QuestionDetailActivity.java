/*
 * Shows one submitted question. initData takes the question id from the launch data and requests
 * the question detail from the server. The response comes back through dealDatas into
 * setQuestionView, which fills the header, the four answer rows and the optional cover image, and
 * keeps the response in detailInfo. The re-edit button later hands that stored object to
 * SubmitQuestionActivity.
 */
package com.fx.hxq.ui.ask;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.AskHistoryInfo;
import com.fx.hxq.ui.ask.bean.QuestionDetailInfo;
import com.fx.hxq.ui.ask.view.ResponseQaItemView;
import com.fx.hxq.ui.base.BaseActivity;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundAngleImageView;

/**
 * @ClassName: QuestionDetailActivity
 * @Description: 问题详情
 */

public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener {
    //题目详情
    final int REQUEST_QUESTION_DETAIL = 0x0;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_avatar)
    RoundAngleImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.rq_item1)
    ResponseQaItemView rq_item1;
    @BindView(R.id.rq_item2)
    ResponseQaItemView rq_item2;
    @BindView(R.id.rq_item3)
    ResponseQaItemView rq_item3;
    @BindView(R.id.rq_item4)
    ResponseQaItemView rq_item4;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_reedit)
    TextView tvReedit;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;

    /**
     * Sent as "id" in the detail request; taken from the history item when one was passed,
     * otherwise from the launch long.
     */
    long questionID;
    /**
     * Latest detail response, set only in setQuestionView and passed on unchanged by the re-edit
     * button.
     */
    QuestionDetailInfo detailInfo;
    /**
     * Answer rows in display order; option i of the split option string goes to row i.
     */
    ResponseQaItemView[] qaViews;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @Override
    protected int setTitleId() {
        return R.string.title_question_detail;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_question_detail;
    }


    @Override
    protected void initData() {
        // When the launch carried a history item, its status sets the status line: 1 shows
        // approval with the item's cash points, 2 shows the rejection reason and reveals the
        // re-edit button, and any other value shows the in-review text.
        AskHistoryInfo askHistoryInfo = (AskHistoryInfo) JumpTo.getObject(this);
        if (askHistoryInfo != null) {
            questionID = askHistoryInfo.getId();
            int mType = askHistoryInfo.getStatus();
            if (mType == 1) {
                tvStatus.setText("审核通过，奖励" + askHistoryInfo.getCashpoint() + "点券");
            } else if (mType == 2) {
                tvReedit.setVisibility(View.VISIBLE);
                STextUtils.setNotEmptText(tvStatus, "审核不通过，" + askHistoryInfo.getReason());
            } else {
                tvStatus.setText("审核中...");
            }
        } else {
            // With no history item the status line keeps its layout default and the re-edit button
            // keeps its layout visibility.
            questionID = JumpTo.getLong(this);
        }
        qaViews = new ResponseQaItemView[]{rq_item1, rq_item2, rq_item3, rq_item4};
        requestNextQuestion();
    }

    @OnClick(R.id.tv_reedit)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reedit:
                // Opens the submit screen with the stored detail so the question can be edited.
                // The button is only made visible here for status 2.
                JumpTo.getInstance().commonJump(context, SubmitQuestionActivity.class, detailInfo);
                break;
        }
    }

    /**
     * 请求题目
     */
    protected void requestNextQuestion() {
        // Posts the id to the detail endpoint; the parsed QuestionDetailInfo returns through
        // dealDatas under REQUEST_QUESTION_DETAIL.
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("id", questionID);
        requestData(REQUEST_QUESTION_DETAIL, QuestionDetailInfo.class, parameter, Server.SERVER + "qus/question/getQuestionDetail", true);
    }


    protected void setQuestionView(QuestionDetailInfo items) {
        detailInfo = items;
        String questionContent = items.getAnswerOptions();
        String correctAnser = items.getCorrectAnswer();
        // Options arrive as one comma-separated string, and a string with no comma fills no rows.
        // Example: "Red,Blue,Green,Gray" with correct answer "Green" fills four rows and marks
        // only the third, since a match needs exact string equality.
        if (questionContent != null && questionContent.contains(",")) {
            String[] questions = questionContent.split(",");
            int count = questions.length;
            for (int i = 0; i < count; i++) {
                ResponseQaItemView view = qaViews[i];
                String content = questions[i];
                view.setContent(content);
                if (content.equals(correctAnser)) {
                    view.setResult(true);
                }
            }
        }
        // Creation time is shown with minute precision through STimeUtils.
        tv_time.setText(STimeUtils.getDayWithFormat("yyyy-MM-dd HH:mm", items.getCreateTime()));
        STextUtils.setNotEmptText(tv_name, items.getRepositoryName());
        STextUtils.setNotEmptText(tv_title, items.getTitle());
        SUtils.setPic(iv_avatar, items.getRepositoryImg(), 150, R.drawable.morentouxiang);
        String media = items.getMedia();
        // Cover is hidden when media is null or empty; otherwise it is shown and loaded with a
        // placeholder drawable.
        if (TextUtils.isEmpty(media)) {
            iv_cover.setVisibility(View.GONE);
        } else {
            iv_cover.setVisibility(View.VISIBLE);
            SUtils.setPic(iv_cover, media, 300, R.drawable.default_icon_triangle);
        }
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // Only the detail request is routed; other request codes are ignored.
        switch (requestCode) {
            case REQUEST_QUESTION_DETAIL:
                setQuestionView((QuestionDetailInfo) obj);
                break;
        }
    }


}
