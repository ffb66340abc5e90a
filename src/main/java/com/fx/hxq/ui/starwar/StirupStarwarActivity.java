/*
 * Form for starting a star war: the user picks one image or video, a title, an opinion text and a
 * bet of 500, 2000 or 5000 points. A picked item arrives either through onActivityResult with
 * request code 12 or through a type-0 broadcast message, and both paths set selectVideo, resPath
 * and resSuffix the same way. Pressing launch checks the form, then uploads the file with up to
 * three attempts. The handler's message 4 then posts the form, and a response code of "0" sends
 * refresh broadcasts, shows a confirmation screen and closes the activity.
 */
package com.fx.hxq.ui.starwar;

import android.content.Intent;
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
import com.fx.hxq.ui.dialog.BottomListDialog;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.listener.OnResponseListener;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;

import java.util.ArrayList;

public class StirupStarwarActivity extends BaseActivity {

    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_votevalue)
    TextView tvVoteValue;
    @BindView(R.id.rl_select_int)
    LinearLayout rlSelectInt;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_opinion)
    EditText edtOpinion;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.btn_launch)
    Button btnLaunch;
    LoadingDialog loadingDialog;

    ImageItem selectVideo;

    /**
     * Counts upload attempts for the current launch; rquestStirup resets it to 0 and
     * sendPicOrVideo adds one before each try.
     */
    int retryIndex;
    /**
     * resPath first holds the local file path and is replaced by the uploaded URL on success.
     * resSuffix is ".mp4" for a video and ".png" otherwise, and sendRequest uses it to pick the
     * field name.
     */
    String resPath, resSuffix;
    /**
     * Starts at 500, the first of the three bet choices, so a launch without opening the picker
     * bets 500.
     */
    int voteValue = 500;

    @Override
    protected void dealDatas(int rquestCode, Object obj) {
        switch (rquestCode) {
            case 0:
                BaseResp resp = (BaseResp) obj;
                String code = resp.getCode();
                // Only a non-empty code equal to "0" counts as success; any other code leaves the
                // form and the loading dialog as they are.
                if (!TextUtils.isEmpty(code) && code.equals("0")) {
                    context.sendBroadcast(new Intent("NOTIFY_FANSTARWAR"));
                    context.sendBroadcast(new Intent("NOTIFY_COINS"));
                    cancelLoading(loadingDialog);
                    String content = STextUtils.spliceText(context.getString(R.string.app_name),
                            "已收到你的发起信息。我们将尽快审核，并发系统消息通知你审核结果~谢谢参与~");
                    JumpTo.getInstance().commonJump(context, ReportDialogActivity.class, content);
                    finish();
                }
                break;
        }
    }

    @Override
    protected int setTitleId() {
        return R.string.stirup_starwar;
    }

    @Override
    protected int setContentView() {
        return R.layout.starwar_stirup_activity;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Registers the TRIM_VIDEO receiver, whose messages reach onMsgReceiver; that method
        // handles type 0 the same way onActivityResult handles request code 12.
        initBroadcast("TRIM_VIDEO");
    }

    @OnClick({R.id.iv_select, R.id.rl_select_int, R.id.btn_launch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                BaseUtils.showSelectImgOrVideoDialog(context);
                break;
            case R.id.rl_select_int:
                // The bet picker opens only when cheakIntegral returns false.
                if (!BaseUtils.cheakIntegral(context)) {
                    BottomListDialog dialog = new BottomListDialog(context);
                    final String[] voteTitles = {"500", "2000", "5000"};
                    dialog.setDatas(voteTitles);
                    String content =  "我的积分余额: " + HxqUser.USER_INTEGRAL + "积分";
                    dialog.setBottomContent(content);
                    dialog.show();
                    dialog.setListener(new OnSimpleClickListener() {
                        @Override
                        public void onClick(int position) {
                            // The list position indexes straight into voteTitles, so picking
                            // "2000" sets voteValue to 2000 and shows it in tvVoteValue.
                            voteValue = Integer.parseInt(voteTitles[position]);
                            tvVoteValue.setText(voteValue + "");
                        }
                    });
                }
                break;
            case R.id.btn_launch:
                Logs.i("usrID:" + HxqUser.USER_ID);
                rquestStirup();
                break;
        }
    }

    private void sendPicOrVideo() {
        // Incremented before the attempt, so the failure branch sees the number of attempts made
        // so far.
        retryIndex++;
        // An item already marked as uploaded skips the upload and goes straight to sending the
        // form. On a second launch resPath then still holds the URL from the earlier upload.
        if (selectVideo != null && selectVideo.isUploaded()) {
            myHandlder.sendEmptyMessage(4);
        } else {
            BaseUtils.checkLoadFileEnable(context, LoadFileResp.class, "xwar", resSuffix, resPath, new OnResponseListener() {
                @Override
                public void succeed(String url) {
                    if (selectVideo != null) {
                        selectVideo.setUploaded(true);
                    }
                    // From here on resPath is the remote URL, which sendRequest sends in trueVideo
                    // or trueImage.
                    resPath = url;
                    BaseUtils.requestVideoCover(context, resPath);
                    myHandlder.sendEmptyMessage(4);
                }

                @Override
                public void failure() {
                    // Trace: rquestStirup sets 0, the first try makes it 1, and failures lead to
                    // tries 2 and 3. After the third failure 3 < 3 is false, so message 5 closes
                    // the loading dialog and shows an error toast.
                    if (retryIndex < 3) {
                        sendPicOrVideo();
                    } else {
                        myHandlder.sendEmptyMessage(5);
                    }
                }
            });
        }
    }

    // 发起星战
    private void rquestStirup() {
        // Each check returns early, before the loading dialog is created, so a rejected form
        // leaves nothing to cancel.
        if (STextUtils.checkEditViewEmpty(edtTitle, R.string.title_empty)) return;
        if (STextUtils.checkEditViewEmpty(edtOpinion, R.string.opinion_empty)) return;
        // resPath is only set once an image or video has been picked, so an empty path means
        // nothing was selected.
        if (TextUtils.isEmpty(resPath)) {
            SUtils.makeToast(context, R.string.video_empty);
            return;
        }
        CUtils.onClick("starwar_launch");
        loadingDialog = new LoadingDialog(context);
        loadingDialog.startLoading("上传中");
        // Resetting before sendPicOrVideo gives every launch its own three upload attempts.
        retryIndex = 0;
        sendPicOrVideo();
    }


    @Override
    public void handleMsg(int position, Object object) {
        super.handleMsg(position, object);
        switch (position) {
            case 3:
                // Message 3 follows a new pick and shows the image path of selectVideo as the
                // preview.
                SUtils.setPic(ivSelect, selectVideo.getImagePath());
                break;
            // Message 4 is sent only after the file is uploaded or was uploaded before, so the
            // form always carries a remote resPath.
            case 4:
                sendRequest();
                break;
            case 5:
                cancelLoading(loadingDialog);
                SUtils.makeToast(context, "上传失败，请重试！");
                break;
            // Message 7 carries a String; it always closes the loading dialog, and shows a tip
            // dialog only when the text is not empty.
            case 7:
                cancelLoading(loadingDialog);
                String msg = (String) object;
                if (!TextUtils.isEmpty(msg)) {
                    TipDialog dialog = new TipDialog(context, R.layout.dialog_known, null);
                    dialog.setContent(msg);
                    dialog.show();
                }
                break;
        }
    }

    @Override
    protected void onMsgReceiver(int type, Intent intent) {
        super.onMsgReceiver(type, intent);
        if (type == 0) {
            @SuppressWarnings("unchecked")
            ArrayList<ImageItem> arrayList = (ArrayList<ImageItem>) intent.getSerializableExtra(JumpTo.TYPE_OBJECT);
            if (arrayList != null && arrayList.size() > 0) {
                selectVideo = arrayList.get(0);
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

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
        super.dealErrors(requstCode, requestType, errString, requestCode);
        // Any request error is also shown to the user through the report dialog, after the base
        // class has handled it.
        BaseUtils.showReportDialog(context, errString);
    }


    // 发送服务器
    private void sendRequest() {
        String betTitle = edtTitle.getText().toString();
        String betOpinion = edtOpinion.getText().toString();
        SummerParameter sp = Const.getPostParameters();
        sp.put("betValue", voteValue);
        sp.put("title", betTitle);
        // Only ".mp4" maps to trueVideo; every other suffix goes out as trueImage.
        if (resSuffix.equals(".mp4")) {
            sp.put("trueVideo", resPath);
        } else {
            sp.put("trueImage", resPath);
        }
        sp.put("trueTitle", betOpinion);
        // Request code 0 ties the response to the case 0 branch of dealDatas.
        requestData(0, BaseResp.class, sp, Server.LAUNCH_STARWAR, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 12:
                    @SuppressWarnings("unchecked")
                    ArrayList<ImageItem> arrayList = (ArrayList<ImageItem>) data.getSerializableExtra(JumpTo.TYPE_OBJECT);
                    if (arrayList != null && arrayList.size() > 0) {
                        selectVideo = arrayList.get(0);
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
        // The back key opens the exit dialog instead of closing the activity at once. Returning
        // false does not mark the event as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseUtils.showExitDialog(context);
        }
        return false;
    }

    @Override
    protected void onBackClick() {
        BaseUtils.showExitDialog(context);
    }

}
