package com.fx.hxq.ui.starwar;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.resp.LoadFileResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.home.bean.MarsInfo;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.listener.OnResponseListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;

import java.util.ArrayList;

/**
 * Lets the user answer an existing star war event. The event's title and red-side opinion are
 * shown read-only, and the user enters an opposing opinion and picks one image or video. On
 * submit, the media is uploaded with up to three attempts and then posted with the text to
 * Server.RESPONSE_STARWAR. Work is passed through handler messages: 3 shows the preview, 4 sends
 * the request, and 5 reports that the upload failed. A ten-minute countdown shows the remaining
 * editing time, and onDestroy posts Server.UNLOCK_RESPONSE for the event.
 */
public class ResponseStarwarActivity extends BaseActivity {
    @BindView(R.id.edt_response)
    EditText edtResponse;
    @BindView(R.id.btn_launch)
    Button btnLaunch;
    ImageItem selectVideo;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_response)
    LinearLayout llResponse;
    @BindView(R.id.iv_bottom_arrow)
    ImageView ivBottomArrow;
    @BindView(R.id.rl_select_int)
    LinearLayout rlSelectInt;
    @BindView(R.id.edt_opinion)
    EditText edtOpinion;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.tv_votevalue)
    TextView tvVoteValue;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_remian_time)
    TextView tvRemainTime;
    @BindView(R.id.tv_mine_option)
    TextView tvMineOption;

    TimerCount mTimerCount;


    /**
     * resPath starts as the local file path and is replaced by the value returned from the upload.
     * resSuffix records whether it is a video (".mp4") or an image (".png").
     */
    String resPath, resSuffix;
    int retryIndex;
    LoadingDialog loadingDialog;
    MarsInfo warInfo;
    long eventID;
    /**
     * Shown in tvVoteValue. The 500 default is replaced by the event's starting bet when an event
     * is passed in.
     */
    int voteValue=500;



    /**
     * The loading dialog is closed on any response. Code "0" refreshes listeners through two
     * broadcasts and ends in the confirmation dialog. Any other code shows the server message only
     * if it is not empty.
     */
    @Override
    protected void dealDatas(int rquestCode, Object obj) {
        if (loadingDialog != null)
            loadingDialog.cancelLoading();
        if (obj != null) {
            BaseResp resp = (BaseResp) obj;
            String code = resp.getCode();
            if (code != null) {
                if (code.equals("0")) {
                    context.sendBroadcast(new Intent("NOTIFY_FANSTARWAR"));
                    context.sendBroadcast(new Intent("NOTIFY_COINS"));

                    String content = STextUtils.spliceText(context.getString(R.string.app_name), "已收到你的应战信息。我们将尽快审核，并发系统消息通知你审核结果~谢谢参与~");
                    JumpTo.getInstance().commonJump(context, ReportDialogActivity.class, content);
                    finish();
                } else {
                    String msg = resp.getMessage();
                    if (!TextUtils.isEmpty(msg)) {
                        TipDialog dialog = new TipDialog(context, R.layout.dialog_known, null);
                        dialog.setContent(msg);
                        dialog.show();
                    }
                }
            }
        }
    }


    @Override
    protected int setTitleId() {
        return R.string.resopnse_starwar;
    }

    @Override
    protected int setContentView() {
        return R.layout.starwar_stirup_activity;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        ivBottomArrow.setVisibility(View.GONE);
        line1.setVisibility(View.VISIBLE);
        llResponse.setVisibility(View.VISIBLE);
        // Every field filled below, including eventID used by sendRequest and onDestroy, depends
        // on this object. If no object is passed, eventID stays 0.
        warInfo=(MarsInfo)JumpTo.getObject(this);
        initBroadcast("TRIM_VIDEO");
        if (warInfo != null) {
            voteValue=warInfo.getStartBetValue();
            tvVoteValue.setText(""+voteValue);
            //剩余编辑时间倒计时 10 分钟
            mTimerCount = new TimerCount(tvRemainTime, 10 * 60 * 1000, 1);
            mTimerCount.start();
            eventID = warInfo.getId();
            tvRemainTime.setVisibility(View.VISIBLE);
            SUtils.setNotEmptText(edtTitle, warInfo.getTitle());
            edtTitle.setEnabled(false);
            SUtils.setNotEmptText(edtOpinion, warInfo.getTrueTitle());

            edtOpinion.setEnabled(false);
            tvMineOption.setText("红方观点");

            btnLaunch.setText("应战");
        }
    }

    @Override
    protected void onMsgReceiver(int type, Intent data) {
        super.onMsgReceiver(type, data);
        // A type 0 message carries the selected media list. It is handled the same way as request
        // code 12 in onActivityResult: a video path wins over the image path.
        if (type == 0) {
            ArrayList<ImageItem> list = (ArrayList<ImageItem>) data.getSerializableExtra(JumpTo.TYPE_OBJECT);
            if (list != null && list.size() > 0) {
                selectVideo = list.get(0);
                if (!TextUtils.isEmpty(selectVideo.getVideoPath())) {
                    resPath = selectVideo.getVideoPath();
                    resSuffix = ".mp4";
                } else {
                    resPath = selectVideo.getImagePath();
                    resSuffix = ".png";
                }
                myHandlder.sendEmptyMessage(3);
            }
        }
    }

    @OnClick({R.id.iv_select, R.id.btn_launch, R.id.line1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                BaseUtils.showSelectImgOrVideoDialog(context);
                break;
            case R.id.btn_launch:
                CUtils.onClick("starwar_response");
                Logs.i("usrID:" + HxqUser.USER_ID);
                rquestStirup();
                break;
        }
    }

    private void sendPicOrVideo() {
        // retryIndex is incremented before every attempt and reset by rquestStirup, so each
        // press gets up to three attempts.
        retryIndex++;
        // A file that is already uploaded is not sent again, for example on a second press after
        // the first request failed. In that case the code goes straight to the request.
        if (selectVideo != null && selectVideo.isUploaded()) {
            myHandlder.sendEmptyMessage(4);
        } else {
            BaseUtils.checkLoadFileEnable(context, LoadFileResp.class, "xwar", resSuffix, resPath, new OnResponseListener() {
                @Override
                public void succeed(String value) {
                    if (selectVideo != null)
                        selectVideo.setUploaded(true);
                    // The upload result replaces the local path, so sendRequest posts the server
                    // value rather than a device path.
                    resPath = value;

                    BaseUtils.requestVideoCover(context, resPath);
                    myHandlder.sendEmptyMessage(4);

                }

                @Override
                public void failure() {
                    // The third failure stops retrying and posts message 5, which closes the
                    // loader and shows a toast.
                    if (retryIndex < 3) {
                        sendPicOrVideo();
                    } else {
                        myHandlder.sendEmptyMessage(5);
                    }

                }
            });
        }
    }

    //检测输入是否为空，再上传图片或视频
    private void rquestStirup() {
        // When either text check reports empty, nothing more happens.
        if (STextUtils.checkEditViewEmpty(edtTitle, R.string.title_empty) || STextUtils.checkEditViewEmpty(edtResponse, R.string.opinion_empty)) {
        } else {
            if (TextUtils.isEmpty(resPath)) {
                SUtils.makeToast(context, R.string.video_empty);
            } else {
                loadingDialog = new LoadingDialog(context);
                loadingDialog.startLoading("上传中");
                // The retry counter is reset on each press, so every press gets its own three
                // attempts.
                retryIndex = 0;
                sendPicOrVideo();
            }
        }
    }


    @Override
    public void handleMsg(int type, Object msg) {
        super.handleMsg(type, msg);
        switch (type) {
            case 3:
                // The preview always uses the image path, which for a video is its image.
                SUtils.setPic(ivSelect, selectVideo.getImagePath());
                break;
            case 4:
                sendRequest();
                break;
            case 5:
                if (loadingDialog != null)
                    loadingDialog.cancelLoading();
                SUtils.makeToast(context, "上传失败，请重试！");
                break;
        }
    }

    private void sendRequest() {
        String content = edtResponse.getText().toString();
        SummerParameter params = Const.getPostParameters();
        params.put("eventId", eventID);
        // Both selection paths set resSuffix together with resPath, and rquestStirup requires
        // resPath, so resSuffix is set here. The suffix decides whether the path is sent as
        // falseVideo or falseImage.
        if (resSuffix.equals(".mp4")) {
            params.put("falseVideo", resPath);
        } else {
            params.put("falseImage", resPath);
        }

        params.put("falseTitle", content);

        setReturnFailureMsg(true);
        requestData(BaseResp.class, params, Server.RESPONSE_STARWAR, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 12:
                    ArrayList<ImageItem> list = (ArrayList<ImageItem>) data.getSerializableExtra(JumpTo.TYPE_OBJECT);
                    if (list != null && list.size() > 0) {
                        selectVideo = list.get(0);
                        if (!TextUtils.isEmpty(selectVideo.getVideoPath())) {
                            resPath = selectVideo.getVideoPath();
                            resSuffix = ".mp4";
                        } else {
                            resPath = selectVideo.getImagePath();
                            resSuffix = ".png";
                        }
                        myHandlder.sendEmptyMessage(3);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        CUtils.onClick(getClass().getSimpleName() + "_onback");
        // Every key release is logged, but only the back key opens the exit confirmation.
        // Returning false leaves the event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseUtils.showExitDialog(context);
        }
        return false;
    }


    public class TimerCount extends CountDownTimer {

        TextView tvTimer;

        public TimerCount(TextView text, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            tvTimer = text;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String txt = "剩余编辑时间 " + SUtils.getOverTimeString(millisUntilFinished);
            tvTimer.setText(txt);
        }

        @Override
        public void onFinish() {
            // Calling cancel here also stops the timer when onDestroy invokes onFinish directly,
            // so it does not keep ticking against the destroyed screen.
            cancel();
            Logs.i("finished");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unlock request is sent on every destroy, whether or not the response was submitted.
        // Its result is ignored.
        SummerParameter params = Const.getPostParameters();
        params.put("eventId", eventID);
        EasyHttp.post(context, Server.UNLOCK_RESPONSE, BaseResp.class, params, new RequestCallback<BaseResp>() {
            @Override
            public void done(BaseResp object) {

            }

            @Override
            public void onError(int errorCode, String errorStr) {

            }
        });

        if (mTimerCount != null)
            mTimerCount.onFinish();


    }

    @Override
    protected void onBackClick() {
        BaseUtils.showExitDialog(context);
    }
}
