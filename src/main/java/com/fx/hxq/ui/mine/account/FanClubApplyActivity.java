/*
 * Form for registering a fan club against a chosen group, and for viewing or editing an existing
 * registration. The integer passed at launch picks the mode. Apply starts blank, while alter and
 * look first fetch the saved details and fill the fields with the phone and ID partly masked; look
 * also disables every input. A group is picked in SelectGroupActivity, and asking for an SMS code
 * runs a verification step, starts a 60-second countdown thread and sends the request. Submit
 * checks the fields in screen order, then posts an apply or an alter request.
 */
package com.fx.hxq.ui.mine.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.helper.AliVerifyHelper;
import com.fx.hxq.ui.mine.bean.FanClubJoinInfo;
import com.fx.hxq.ui.mine.util.CheckUtil;
import com.fx.hxq.view.StateButton;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

public class FanClubApplyActivity extends BaseActivity {

    /**
     * Mode values read in initData; any value other than TYPE_APPLY or TYPE_ALTER is treated as
     * read-only viewing.
     */
    public static final int TYPE_APPLY = 0;
    public static final int TYPE_LOOK = 1;
    public static final int TYPE_ALTER = 2;
    @BindView(R.id.et_club)
    EditText etClub;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.btn_check_code)
    StateButton btnCheckCode;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identity)
    EditText etIdentity;
    @BindView(R.id.et_link)
    EditText etLink;

    @BindView(R.id.v_group_arrow)
    View vGroupArrow;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.ll_check_code)
    LinearLayout llCheckCode;
    private int mType;

    private AliVerifyHelper mAliVerifyHelper;
    /**
     * Countdown thread behind the code button; null before the first countdown and after
     * stopCheckCodeCounter.
     */
    private Thread mCheckCodeCounter;

    /**
     * Request codes for requestData, matched in dealDatas and dealErrors.
     */
    final int REQUEST_APPLY = 0;
    final int REQUEST_CHECK_CODE = 1;
    final int REQUEST_JOIN_DETAIL = 2;
    final int REQUEST_ALTER = 3;

    /**
     * Request code for SelectGroupActivity, matched only in onActivityResult, so sharing the value
     * 0 with REQUEST_APPLY does not clash.
     */
    final int REQUEST_CODE_SELECT_GROUP = 0;
    private GroupInfo mSelectedGroup;

    private FanClubJoinInfo mJoinInfo;
    /**
     * Real phone and ID from the detail response together with their masked forms as shown;
     * getInputPhone and getInputIdentity use them to swap an untouched masked field back to the
     * real value. They stay null in apply mode.
     */
    private String mOriginalPhone;
    private String mOriginalPhoneCover;
    private String mOriginalIdentity;
    private String mOriginalIdentityCover;


    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_fan_club_apply;
    }

    @Override
    protected void initData() {
        mType = JumpTo.getInteger(this);

        // With no key listener the club field cannot be typed into but still takes clicks, so a
        // group can only be set through the picker.
        etClub.setKeyListener(null);
        setTitle(R.string.title_fan_club_enter);
        if (mType == TYPE_APPLY) {
            btnApply.setText("申请入驻");
            showError(etClub, "请选择一个圈子");
        } else if (mType == TYPE_ALTER) {
            setTitle(R.string.title_fan_club_alter);
            llLink.setVisibility(View.GONE);
            // Only in alter mode do edits to phone or ID re-evaluate the code button through
            // mTextWatcher.
            etPhone.addTextChangedListener(mTextWatcher);
            etIdentity.addTextChangedListener(mTextWatcher);
            btnApply.setText("提交修改");
            requestJoinDetail();
        } else { // 查看
            vGroupArrow.setVisibility(View.GONE);
            llLink.setVisibility(View.GONE);
            llCheckCode.setVisibility(View.GONE);
            btnApply.setVisibility(View.GONE);
            etClub.setEnabled(false);
            etJob.setEnabled(false);
            etPhone.setEnabled(false);
            etName.setEnabled(false);
            etIdentity.setEnabled(false);
            requestJoinDetail();
        }

    }

    private String getInputPhone() {
        String phone = getEditText(etPhone);
        // A saved 13812345678 is shown as 138****5678. Submitting that unchanged sends
        // 13812345678, while any edit sends the edited text. In apply mode the cover is null, so
        // typed text is always returned.
        return phone.equals(mOriginalPhoneCover) ? mOriginalPhone : phone;
    }

    private String getInputIdentity() {
        String identityCard = getEditText(etIdentity);
        return identityCard.equals(mOriginalIdentityCover) ? mOriginalIdentity : identityCard;
    }

    private void requestJoinDetail() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("后援会入驻详情");
        requestData(REQUEST_JOIN_DETAIL, FanClubJoinInfo.class, parameter, Server.FAN_CLUB_JOIN_INFO, true);
    }

    private void requestApply() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("checkCode", getEditText(etCheckCode));
        parameter.put("identityCard", getInputIdentity());
        parameter.put("mobile", getInputPhone());
        parameter.put("realName", getEditText(etName));
        parameter.put("title", getEditText(etJob));
        parameter.put("url", getEditText(etLink));
        parameter.put("xUserId", mSelectedGroup.getxUserId());
        parameter.putLog("申请入驻");
        requestData(REQUEST_APPLY, BaseResp.class, parameter, Server.FAN_CLUB_APPLY, true);
    }

    private void requestAlter() {
        // Waits for the detail response, because the URL is resent from the saved record rather
        // than read from the hidden link field.
        if (mJoinInfo != null) {
            SummerParameter parameter = Const.getPostParameters();
            parameter.put("mobile", getInputPhone());
            parameter.put("identityCard", getInputIdentity());
            parameter.put("checkCode", getEditText(etCheckCode));
            parameter.put("realName", getEditText(etName));
            parameter.put("title", getEditText(etJob));
            parameter.put("xUserId", mSelectedGroup.getxUserId());
            parameter.put("url", mJoinInfo.getUrl());
            parameter.putLog("修改入驻信息");
            requestData(REQUEST_ALTER, BaseResp.class, parameter, Server.FAN_CLUB_ALTER, true);
        }
    }

    private void requestCheckCode(String sessionId) {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("mobile", getInputPhone());
        // platform and scene are sent as fixed values; sessionId comes from the verification
        // callback.
        parameter.put("platform", 1);
        parameter.put("scene", 3);
        parameter.put("sessionId", sessionId);
        parameter.putLog("请求验证码");
        requestData(REQUEST_CHECK_CODE, BaseResp.class, parameter, Server.SEND_MESSAGE, true);
    }

    private String getEditText(EditText et) {
        return et.getText().toString().trim();
    }

    private void clearError() {
        etClub.setError(null);
        etLink.setError(null);
        etJob.setError(null);
        etPhone.setError(null);
        etCheckCode.setError(null);
        etName.setError(null);
        etIdentity.setError(null);
    }

    private void showError(EditText et, String error) {
        Drawable drawable = getResources().getDrawable(R.drawable.input_error);
        // setError with an icon draws it only if its bounds are already set, so it is sized to
        // 16dp square first.
        drawable.setBounds(0, 0, SUtils.getDip(context, 16), SUtils.getDip(context, 16));
        et.setError(error, drawable);
        // Moving focus to the failing field makes its error popup show.
        et.requestFocus();
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_APPLY:
                setResult(RESULT_OK);
                finish();
                break;
            case REQUEST_JOIN_DETAIL:
                // Rebuilds a GroupInfo from the details so that requestAlter and the group picker
                // have a selected group, just as if the user had picked one.
                mJoinInfo = (FanClubJoinInfo) obj;
                // 显示出来
                mSelectedGroup = new GroupInfo();
                mSelectedGroup.setxRealname(mJoinInfo.getXRealname());
                mSelectedGroup.setxUserId(mJoinInfo.getXUserId());
                etClub.setText(mSelectedGroup.getxRealname());
                etJob.setText(mJoinInfo.getTitle());
                String phone = mJoinInfo.getMobile();
                // Only an 11-character phone is shown, keeping the first 3 and last 4 characters.
                // For any other length the field stays empty and no original is stored.
                if (phone != null && phone.length() == 11) {
                    String cover = phone.substring(0, 3) + "****" + phone.substring(7);
                    etPhone.setText(cover);
                    mOriginalPhone = phone;
                    mOriginalPhoneCover = cover;
                }
                etName.setText(mJoinInfo.getRealName());
                String identity = mJoinInfo.getIdentityCard();
                // Only an 18-character ID is shown, as the first 4 and last 4 characters around 10
                // asterisks. The cover is therefore also 18 long and passes the submit length
                // check when left unchanged.
                if (identity != null && identity.length() == 18) {
                    String cover = identity.substring(0, 4) + "**********" + identity.substring(14);
                    etIdentity.setText(cover);
                    mOriginalIdentity = identity;
                    mOriginalIdentityCover = cover;
                }
                break;
            case REQUEST_ALTER:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean isCode) {
        // Base handling runs first; a failed code request also stops the countdown so the button
        // returns to its idle state.
        super.dealErrors(requstCode, requestType, errString, isCode);
        switch (requstCode) {
            case REQUEST_CHECK_CODE:
                stopCheckCodeCounter();
                break;
        }
    }

    @OnClick({R.id.et_club, R.id.btn_check_code, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_club:
                JumpTo.getInstance().commonResultJump(context, SelectGroupActivity.class,
                        mSelectedGroup != null ? mSelectedGroup.getxUserId() : 0, REQUEST_CODE_SELECT_GROUP);
                break;
            case R.id.btn_check_code:
                String phone = getInputPhone();
                if (CheckUtil.isMobileNO(phone)) {
                    // The helper is created once and reused. Its callback receives the session id,
                    // starts the countdown and only then sends the SMS request.
                    if (mAliVerifyHelper == null) {
                        mAliVerifyHelper = new AliVerifyHelper(context, new OnReturnObjectClickListener() {
                            @Override
                            public void onClick(Object object) {
                                String sessionId = (String) object;
                                refreshButtonWaitCheckCode();
                                requestCheckCode(sessionId);
                            }
                        });
                    }
                    mAliVerifyHelper.aliVerrify();
                } else {
                    clearError();
                    showError(etPhone, "请输入11位手机号码");
                }
                break;
            case R.id.btn_apply:
                // Checks run in screen order and the first failure shows its error and breaks out,
                // so at most one field is flagged per tap.
                clearError();
                String strClub = getEditText(etClub);
                if (STextUtils.isEmpty(strClub)) {
                    showError(etClub, "请选择一个圈子");
                    break;
                }
                // The link is required only when applying; in the other modes its row is hidden
                // and requestAlter reuses the stored URL.
                if (mType == TYPE_APPLY) {
                    String strUrl = getEditText(etLink);
                    if (STextUtils.isEmpty(strUrl)) {
                        showError(etLink, "个站或微博主页链接");
                        break;
                    }
                }
                String strJob = getEditText(etJob);
                if (STextUtils.isEmpty(strJob)) {
                    showError(etJob, "请填写您的职务");
                    break;
                }
                String strPhone = getInputPhone();
                if (!CheckUtil.isMobileNO(strPhone)) {
                    showError(etPhone, "请输入11位手机号码");
                    break;
                }
                String strCode = getEditText(etCheckCode);
                // getEditText never returns null here, so this only requires exactly 6 characters,
                // not that they are digits.
                if (strCode == null || strCode.length() != 6) {
                    showError(etCheckCode, "请输入6位验证码");
                    break;
                }
                String strName = getEditText(etName);
                if (!CheckUtil.isChineseName(strName)) {
                    showError(etName, "请输入真实的中文姓名");
                    break;
                }
                String identityCard = getInputIdentity();
                // Only the length is checked; an unchanged masked ID has already been replaced by
                // the stored one.
                if (identityCard == null || identityCard.length() != 18) {
                    showError(etIdentity, "请输入18位身份证号码");
                    break;
                }
                if (mType == TYPE_APPLY) {
                    requestApply();
                } else {
                    requestAlter();
                }
                break;
        }
    }

    private void refreshButtonWaitCheckCode() {
        btnCheckCode.setEnabled(false);
        // Counts 60 down to 1, updating the label on the UI thread each second. An interrupt
        // during sleep clears the flag and throws, so the catch breaks out. In every case the last
        // runnable restores the button unless the activity is finishing.
        mCheckCodeCounter = new Thread() {
            @Override
            public void run() {
                super.run();
                for (int s = 60; s > 0 && !isInterrupted(); s--) {
                    final int finalS = s;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnCheckCode.setText(finalS + "s");
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // the interrupt flag is cleared by sleep, so stop the countdown here
                        break;
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            btnCheckCode.setEnabled(true);
                            btnCheckCode.setText("获取验证码");
                        }
                    }
                });
            }
        };
        mCheckCodeCounter.start();
    }

    /**
     * Interrupting ends the loop early; clearing the reference lets mTextWatcher treat the
     * countdown as over.
     */
    private void stopCheckCodeCounter() {
        if (mCheckCodeCounter != null) {
            mCheckCodeCounter.interrupt();
            mCheckCodeCounter = null;
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enables the code button only for a valid mobile number with no live countdown, so
            // editing the phone mid-countdown cannot re-enable it.
            btnCheckCode.setEnabled(CheckUtil.isMobileNO(getInputPhone())
                    && (mCheckCodeCounter == null || !mCheckCodeCounter.isAlive()));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECT_GROUP:
                if (resultCode == RESULT_OK) {
                    // The picker returns the chosen group as a serializable extra; showing it also
                    // clears the "choose a group" error raised at start in apply mode.
                    mSelectedGroup = (GroupInfo) data.getSerializableExtra("KEY_SELECTED_GROUP");
                    if (mSelectedGroup != null) {
                        etClub.setText(mSelectedGroup.getxRealname());
                        etClub.setError(null);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer posts label updates once the screen is gone.
        stopCheckCodeCounter();
    }
}
