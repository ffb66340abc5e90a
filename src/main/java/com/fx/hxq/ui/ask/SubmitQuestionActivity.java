/*
 * Lets a user write a multiple-choice question, with a title, one correct answer and three wrong
 * ones, optionally add a cover image, pick a question library if none was given, and submit it.
 * initData takes either an existing question detail, which pre-fills the form and supplies the
 * library id, or a bare library id. initView must run before dealPreData because filling the form
 * indexes edtViews. Choosing a cover goes through AlbumActivity and uploads the image at once.
 * isUploadFile and uploadFilePath are shared between the upload callbacks and submission.
 * Submitting validates the five fields, rejects repeated answers, waits for any upload and
 * requires a library id before posting.
 */
package com.fx.hxq.ui.ask;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.module.album.AlbumActivity;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.resp.LoadFileResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.fx.hxq.ui.ask.bean.QuestionDetailInfo;
import com.fx.hxq.ui.ask.bean.QuestionLevelInfo;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.view.SubmitQuestionItemView;
import com.talrarel.helper.listener.OnResponseListener;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.permission.PermissionUtils;
import com.talrarel.helper.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发布题目页面
 */

public class SubmitQuestionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes are passed to requestData and come back as requestCode in dealDatas.
     */
    final int REQUEST_LEVEL_INFO = 0;

    final int REQUEST_CREATE_QUESTION = 1;

    /**
     * Handler message code. It has the same value as REQUEST_CREATE_QUESTION, but the two are read
     * by separate switches.
     */
    final int MSG_UPLOAD_IMG_FAILURE = 1;

    @BindView(R.id.edt_title)
    SubmitQuestionItemView edtTitle;
    @BindView(R.id.edt_right)
    SubmitQuestionItemView edtRight;
    @BindView(R.id.edt_error1)
    SubmitQuestionItemView edtError1;
    @BindView(R.id.edt_error2)
    SubmitQuestionItemView edtError2;
    @BindView(R.id.edt_error3)
    SubmitQuestionItemView edtError3;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_avatar)
    RoundAngleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.iv_top_cover)
    ImageView ivTopCover;
    @BindView(R.id.iv_add)
    LinearLayout ivAdd;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_choose_star)
    TextView tvChooseStar;
    @BindView(R.id.ll_choose_star)
    LinearLayout llChooseStar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * True from the moment a cover upload starts until its success or failure callback runs.
     * Submission is refused while it is set.
     */
    boolean isUploadFile;

    QuestionDetailInfo detailInfo;

    /**
     * Fixed order: title, correct answer, then three wrong answers. setQuestionView and
     * checkCrateable rely on these index positions.
     */
    SubmitQuestionItemView[] edtViews;

    /**
     * The wrong answers joined by commas, followed by the correct one. checkCrateable builds it
     * and checkMult reads it.
     */
    String questionContent;

    /**
     * Zero means no library has been chosen yet. It switches the header to the choose-library row
     * and blocks submission.
     */
    long repositoryId;

    /**
     * Remote URL of the uploaded cover, or null when none was uploaded or the upload failed. It is
     * sent as media only when set.
     */
    String uploadFilePath;

    String correctContent;

    String titleContent;

    @Override
    protected int setTitleId() {
        return R.string.title_go_topic;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_submit_question;
    }

    @Override
    protected void initData() {
        detailInfo = (QuestionDetailInfo) JumpTo.getObject(this);
        // An id taken from the detail object overrides the one passed separately.
        repositoryId = JumpTo.getLong(this);
        if (detailInfo != null) {
            repositoryId = detailInfo.getRepositoryId();
        }
        initView();
        dealPreData();
    }

    private void dealPreData() {
        if (detailInfo != null) {
            setQuestionView(detailInfo);
            Logs.i("info:"+detailInfo.getRepositoryImg()+",,,"+detailInfo.getRepositoryId());

        }
    }

    /**
     * 把实体类的内容填充到界面
     */
    protected void setQuestionView(QuestionDetailInfo items) {
        // Example: options "a,b,c,d" fill the three wrong-answer fields with a, b and c. The
        // fourth part is skipped, and the correct field is filled from getCorrectAnswer instead.
        // Without a comma, none of the answer fields are filled.
        String questionContent = items.getAnswerOptions();
        String correctAnser = items.getCorrectAnswer();
        if (questionContent != null && questionContent.contains(",")) {
            String[] questions = questionContent.split(",");
            int size = questions.length;
            edtViews[1].setContent(correctAnser);
            for (int i = 0; i < size; i++) {
                if (i < 3)
                    edtViews[i + 2].setContent(questions[i]);
            }
        }
        STextUtils.setNotEmptText(tvName, items.getRepositoryName());
        edtTitle.setContent(items.getTitle());
        SUtils.setPic(ivAvatar, items.getRepositoryImg(), 150,
                R.drawable.morentouxiang);
        String media = items.getMedia();
        // With no media, the cover view is hidden and the add button is left alone. With media,
        // the add button is hidden and the image is loaded.
        if (TextUtils.isEmpty(media)) {
            ivCover.setVisibility(View.GONE);
        } else {
            ivCover.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.GONE);
            SUtils.setPic(ivCover, media, 300, R.drawable.default_icon_triangle);
        }
    }

    private void initView() {
        // The title is limited to 50 characters.
        edtTitle.setLimitCount(50);
        if (repositoryId == 0) {
            llChooseStar.setVisibility(View.VISIBLE);
            ivAvatar.setVisibility(View.INVISIBLE);
        } else {
            ivAvatar.setVisibility(View.VISIBLE);
            llChooseStar.setVisibility(View.GONE);
        }
        edtViews = new SubmitQuestionItemView[]{edtTitle, edtRight, edtError1,
                edtError2, edtError3};
        for (int i = 0; i < 5; i++) {
            final SubmitQuestionItemView view = edtViews[i];
            // Clicking any field disables editing in the other four, so only one field is editable
            // at a time.
            view.setListener(new OnSimpleClickListener() {
                @Override
                public void onClick(int position) {
                    for (int i = 0; i < 5; i++) {
                        if (edtViews[i] != view) {
                            Logs.i(i + ",,");
                            edtViews[i].setDiableEdit();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void loadData() {
        reqeustLevelInfo();
    }

    private void reqeustLevelInfo() {
        // The reply reaches dealDatas with REQUEST_LEVEL_INFO.
        requestData(REQUEST_LEVEL_INFO, QuestionLevelInfo.class,
                Const.getPostParameters(), Server.SERVER
                        + "qus/user/homeUserInfo", true);
    }

    /**
     * Every field is checked even after an empty one is found, because the same pass records the
     * title and correct answer and builds questionContent. Example: wrong answers x, y and z with
     * correct answer w give "x,y,z,w".
     */
    private boolean checkCrateable() {
        StringBuilder builder = new StringBuilder();
        boolean creable = true;
        for (int i = 0; i < 5; i++) {
            SubmitQuestionItemView view = edtViews[i];
            if (view.isEmpty()) {
                creable = false;
            }
            if (i == 0) {
                titleContent = view.getContent();
            }
            if (i == 1) {
                correctContent = view.getContent();
            }
            if (i > 1) {
                builder.append(view.getContent());
                if (i != 4) {
                    builder.append(",");
                }
            }
        }
        // 正确答案排在倒数第一个
        builder.append(",");
        builder.append(correctContent);
        questionContent = builder.toString();
        return creable;
    }

    /**
     * 其中是否存在重复选项
     */
    private boolean checkMult() {
        // Each distinct option becomes one map key, so four options with any repeat leave fewer
        // than four keys. Example: "x,y,x,w" gives three keys, so true is returned. This relies on
        // checkCrateable having just rebuilt questionContent.
        String[] datas = questionContent.split(",");
        HashMap<String, Integer> dataMap = new HashMap<String, Integer>();
        for (String data : datas) {
            dataMap.put(data, dataMap.size());
        }
        if (dataMap.size() < 4) {
            return true;
        } else
            return false;
    }

    private void requestCreateQuestion() {
        // Order matters here. checkCrateable refreshes questionContent, the title and the correct
        // answer, which the later checks and the request then use.
        if (!checkCrateable()) {
            SUtils.makeToast(context, "请填写完整");
        } else if (checkMult()) {
            SUtils.makeToast(context, "答案不可重复");
        } else if (isUploadFile) {
            SUtils.makeToast(context, "封面上传中，请稍等!");
        } else if (repositoryId == 0) {
            SUtils.makeToast(context, "请填写完整");
        } else {
            //新创建
            SummerParameter parameter = Const.getPostParameters();
            parameter.put("answerOptions", questionContent);
            parameter.put("correctAnswer", correctContent);
            if (uploadFilePath != null) {
                parameter.put("media", uploadFilePath);
            }
            parameter.put("repositoryId", repositoryId);
            parameter.put("title", titleContent);
            // On success, dealDatas shows a dialog saying the question is published and awaiting
            // review.
            requestData(REQUEST_CREATE_QUESTION, BaseResp.class, parameter,
                    Server.SERVER + "qus/user/addQuestion", true);
        }
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_CREATE_QUESTION: {
                BaseUtils.showReportDialog(context, "发布成功！<br>待审核通过后可获得积分奖励！可在我的-我的出题里查看审核状态！");
            }
            break;
        }
    }

    @Override
    public void handleMsg(int position, Object object) {
        super.handleMsg(position, object);
        switch (position) {
            // Reached from the upload failure callback through the handler.
            case MSG_UPLOAD_IMG_FAILURE: {
                SUtils.makeToast(context, "封面上传失败");
            }
            break;
        }
    }

    /**
     * Shows the library picked in the chooser and reveals the avatar that initView may have
     * hidden.
     */
    private void handleUserView(LibraryInfo info) {
        SUtils.setPic(ivAvatar, info.getRepositoryImg(), 150,
                R.drawable.morentouxiang);
        STextUtils.setNotEmptText(tvName, info.getRepositoryName());
        ivAvatar.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.rl_cover, R.id.ll_choose_star, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_star: {
                // Request code 1 is handled by case 1 in onActivityResult.
                JumpTo.getInstance().commonResultJump(context, AllLibrarySelectActivity.class, 1);
            }
            break;
            case R.id.rl_cover: {
                // Without read permission, the album is not opened.
                if (!PermissionUtils.checkReadPermission(context))
                    return;
                Intent intent = new Intent(context, AlbumActivity.class);
                // The selection comes back in onActivityResult under request code 12.
                intent.putExtra(JumpTo.TYPE_INT, 1);
                ((Activity)context).startActivityForResult(intent, 12);
            }
            break;
            case R.id.tv_submit: {
                requestCreateQuestion();
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    // Library returned by the chooser. Its id becomes the repositoryId sent on
                    // submission.
                    LibraryInfo info = (LibraryInfo) data.getSerializableExtra(JumpTo.TYPE_OBJECT);
                    handleUserView(info);
                    repositoryId = info.getId();
                }
                break;
                case 12: {
                    ArrayList<ImageItem> arrayList = (ArrayList<ImageItem>) data
                            .getSerializableExtra(JumpTo.TYPE_OBJECT);
                    // Only the first selected image is used. An empty or missing list leaves the
                    // cover unchanged.
                    if (arrayList != null && arrayList.size() > 0) {
                        ImageItem selectVideo = arrayList.get(0);
                        final String resPath = selectVideo.getImagePath();
                        // A local preview is shown right away, before the upload finishes.
                        SUtils.setPic(ivCover, resPath);
                        ivAdd.setVisibility(View.GONE);
                        isUploadFile = true;
                        //上传封面
                        BaseUtils.checkLoadFileEnable(context,
                                LoadFileResp.class, "xwar", ".png", resPath,
                                new OnResponseListener() {
                                    @Override
                                    public void succeed(String url) {
                                        // Clearing isUploadFile allows submission again, now with
                                        // the uploaded URL as media.
                                        uploadFilePath = url;
                                        isUploadFile = false;
                                    }

                                    @Override
                                    public void failure() {
                                        // On failure the path is cleared so the question is sent
                                        // without media, and handleMsg shows the failure toast.
                                        myHandlder
                                                .sendEmptyMessage(MSG_UPLOAD_IMG_FAILURE);
                                        uploadFilePath = null;
                                        isUploadFile = false;
                                    }
                                });
                    }
                }
                break;
            }
        }
    }
}
