/*
 * Runs the screen that binds or replaces the account's mobile number, in one or two stages chosen
 * by whether a current number arrives in the KEY_PHONE extra. With a current number the user first
 * proves ownership: the verification helper hands back a session id, sendCheckCode requests an SMS
 * code, and validatePhoneCheckCode trades that code for a certificate before the screen clears
 * itself and switches to bind mode. In bind mode (mMidifyPhone true) the next button calls
 * modifyPhone, which sends the certificate with the new number and its code. Text watchers decide
 * when the buttons are enabled. A background countdown thread shares the volatile
 * mWaitCheckCodeResume flag with the UI thread to lock the code button between sends.
 */
package com.fx.hxq.ui.mine.account;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.AliVerifyHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.util.CheckUtil;
import com.fx.hxq.view.StateButton;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;

import org.json.JSONObject;

public class ModifyPhoneActivity extends BaseActivity {

    /**
     * Intent extra holding the current number; when it is empty or absent the screen opens
     * directly in bind mode.
     */
    public static final String KEY_PHONE = "KEY_PHONE";

    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.ib_phone_clear) ImageButton ibPhoneClear;
    @BindView(R.id.tv_photo_error) TextView tvPhotoError;
    @BindView(R.id.v_line_phone) View vLinePhone;
    @BindView(R.id.tv_phone_unable) TextView tvPhoneUnable;
    @BindView(R.id.et_check_code) EditText etCheckCode;
    @BindView(R.id.tv_get_check_code) TextView tvGetCheckCode;
    @BindView(R.id.v_line_check_code) View vLineCheckCode;
    @BindView(R.id.btn_next) StateButton btnNext;
    /**
     * True once the screen is in bind mode; it decides whether the next button submits the new
     * number or validates the current one.
     */
    private boolean mMidifyPhone;
    private LoadingDialog mLoadingDialog;
    /**
     * mPhone is the number passed in; mCertificate is set only by a successful
     * validatePhoneCheckCode and is required by modifyPhone.
     */
    private String mPhone, mCertificate;
    private Thread mCheckCodeThread;
    /**
     * Volatile because the countdown thread reads it while the UI thread writes it; while it is
     * true the get-code button stays disabled even for a valid number.
     */
    private volatile boolean mWaitCheckCodeResume;
    /**
     * Countdown start in seconds: the label runs from 60s down to 0s, so the button unlocks after
     * about 61 one-second ticks.
     */
    private final static short CHECK_CODE_INTERVAL = 60;
    AliVerifyHelper aliVerifyHelper;
    /**
     * Session id handed back by the verification helper and sent with each code request.
     */
    String sessionId;

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // Request code 0 shows a success toast, asks listeners to reload user info through the
        // GETUSERINFO broadcast, and closes the screen.
        switch (requestCode) {
            case 0:
                SUtils.makeToast(this, "绑定成功");
                context.sendBroadcast(new Intent("GETUSERINFO"));
                finish();
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean isNotNetException) {
        super.dealErrors(requstCode, requestType, errString, isNotNetException);

    }

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initData() {
        // The watchers are attached before any setText below, so the text set during setup also
        // runs the button checks.
        inputListener(etPhone);
        inputListener(etCheckCode);
        mPhone = getIntent().getStringExtra(KEY_PHONE);
        if (TextUtils.isEmpty(mPhone)) {
            initBindUI();
        } else {
            setTitle(R.string.title_verify_phone);
            // The field is disabled before its text is set, so the watcher skips the phone branch
            // and leaves the clear button and error hint as set here.
            etPhone.setEnabled(false);
            ibPhoneClear.setVisibility(View.GONE);
            tvGetCheckCode.setEnabled(true);
            etPhone.setText(mPhone);
            etCheckCode.requestFocus();
            btnNext.setText(R.string.btn_confirm);
        }
        tvPhoneUnable.setVisibility(View.GONE);
        mLoadingDialog = new LoadingDialog(context);
        // The get-code button only starts verification; the SMS request is sent from this callback
        // once the helper returns a session id.
        aliVerifyHelper = new AliVerifyHelper(context, new OnReturnObjectClickListener() {
            @Override
            public void onClick(Object object) {
                sessionId = (String) object;
                sendCheckCode(tvGetCheckCode);
            }
        });
    }

    @OnClick({2131624361, 2131624843, 2131624845})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_phone_clear:
                etPhone.setText("");
                break;
            case R.id.tv_get_check_code:
                aliVerifyHelper.aliVerrify();
                break;
            case R.id.tv_phone_unable:
                BaseUtils.jumpToWebView(context, Server.MAIN_HOST + "user/help", getString(R.string.help_center));
                break;
            case R.id.btn_next:
                // In verify mode this validates the current number's code; once that succeeds,
                // initBindUI sets the flag and the same button then submits the new number.
                if (mMidifyPhone) {
                    modifyPhone();
                } else {
                    validatePhoneCheckCode();
                }
                break;
        }
    }

    // TextView输入监听
    private void inputListener(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Phone checks run only while the field is editable, that is in bind mode; a
                // locked current number skips them.
                if (editText == etPhone && editText.isEnabled()) {
                    int vis = s.length() > 0 ? View.VISIBLE : View.INVISIBLE;
                    if (ibPhoneClear.getVisibility() != vis) ibPhoneClear.setVisibility(vis);
                    boolean isPhone = CheckUtil.isPhoneNumber(s.toString());
                    showPhotoError(!isPhone);
                    // The get-code button needs exactly 11 characters, a valid number and no
                    // running countdown, so a valid number typed during the countdown leaves it
                    // disabled.
                    if (s.length() == 11 && isPhone && !mWaitCheckCodeResume) tvGetCheckCode.setEnabled(true);
                    else tvGetCheckCode.setEnabled(false);
                }
                // Runs for both fields: next is enabled only when the trimmed code is exactly 6
                // characters and the trimmed phone passes CheckUtil.
                if (isCheckCode(getInputText(ModifyPhoneActivity.this.etCheckCode)) &&
                        CheckUtil.isPhoneNumber(getInputText(ModifyPhoneActivity.this.etPhone))) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 是否为验证码
    private boolean isCheckCode(String checkCode) {
        // Only the length is checked, so any 6 characters count as a code.
        return checkCode.length() == 6;
    }

    // 手机号码错误提示
    private void showPhotoError(boolean show) {
        // INVISIBLE keeps the hint's space in the layout, and the underline turns red only while
        // the error shows.
        int vis = show ? View.VISIBLE : View.INVISIBLE;
        if (tvPhotoError.getVisibility() != vis) tvPhotoError.setVisibility(vis);
        vLinePhone.setBackgroundColor(ContextCompat.getColor(context, show ? R.color.red_f9 : R.color.grey_e5));
    }

    /**
     * 发送验证码
     */
    private void sendCheckCode(final View clickView) {
        // The sending view stays disabled during the request; failure re-enables it, while on
        // success the countdown keeps it locked.
        clickView.setEnabled(false);
        mLoadingDialog.startLoading();
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("mobile", getInputText(etPhone));
        parameter.put("platform", 1);
        parameter.put("scene", 3);
        // sessionId is the value the verification callback stored just before calling this method.
        parameter.put("sessionId", sessionId);
        EasyHttp.post(context, Server.SEND_MESSAGE, BaseResp.class, parameter, new RequestCallback<BaseResp>() {
            @Override
            public void done(BaseResp result) {
                mLoadingDialog.cancelLoading();
                if (result == null) {
                    SUtils.makeToast(context, R.string.tip_send_fail);
                    clickView.setEnabled(true);
                } else if ("0".equals(result.getCode())) {
                    SUtils.makeToast(context, R.string.tip_check_code_send_success);
                    startCheckCodeTimer();
                } else {
                    SUtils.makeToast(context, result.getMessage());
                    clickView.setEnabled(true);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                clickView.setEnabled(true);
                mLoadingDialog.cancelLoading();
                SUtils.makeToast(context, errorMsg);
            }
        });
    }

    /**
     * 手机号码验证码确认
     */
    private void validatePhoneCheckCode() {
        btnNext.setEnabled(false);
        mLoadingDialog.startLoading();
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("mobile", getInputText(etPhone));
        parameter.put("checkCode", getInputText(etCheckCode));
        EasyHttp.post(context, Server.VALIDATE_CHECK_CODE, BaseResp.class, parameter, new RequestCallback<BaseResp>() {
            @Override
            public void done(BaseResp result) {
                // The button is re-enabled before the result is inspected, so every outcome leaves
                // it usable.
                btnNext.setEnabled(true);
                mLoadingDialog.cancelLoading();
                if (result == null) {
                    SUtils.makeToast(context, R.string.tip_send_fail);
                } else if ("10024".equals(result.getCode())) {
                    SUtils.makeToast(context, R.string.tip_check_code_error);
                } else {
                    try {
                        // A missing datas field or certificate key throws here; the exception is
                        // caught and the empty check below reports a data error.
                        JSONObject jsonObject = new JSONObject(result.getDatas().toString());
                        mCertificate = jsonObject.getString("certificate");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(mCertificate)) {
                        SUtils.makeToast(context, R.string.tip_data_exception);
                    } else {
                        // The fields are cleared while the phone field is still disabled, so the
                        // watcher skips the phone branch for these changes and only disables next.
                        etPhone.setText("");
                        etCheckCode.setText("");
                        etPhone.setEnabled(true);
                        etPhone.requestFocus();
                        // Stopping the timer clears mWaitCheckCodeResume, so the watcher can
                        // enable the code button once a valid new number is typed; until then it
                        // is disabled here.
                        stopCheckCodeTimer();
                        tvGetCheckCode.setText(R.string.password_reset_get_check_code);
                        tvGetCheckCode.setEnabled(false);
                        initBindUI();
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                SUtils.makeToast(context, errorMsg);
                btnNext.setEnabled(true);
                mLoadingDialog.cancelLoading();
            }
        });
    }

    /**
     * 绑定手机号码UI初始化
     */
    private void initBindUI() {
        mMidifyPhone = true;
        setTitle(R.string.title_modify_phone);
        etPhone.setHint(R.string.tip_input_new_phone);
        btnNext.setText(R.string.btn_complete);
    }

    /**
     * 修改手机号码（更换绑定手机号码）
     */
    private void modifyPhone() {
        // With no certificate from validatePhoneCheckCode, no request is made and the click has no
        // effect.
        if (!TextUtils.isEmpty(mCertificate)) {
            btnNext.setEnabled(false);
            mLoadingDialog.startLoading();
            SummerParameter parameter = Const.getPostParameters();
            parameter.put("certificate", mCertificate);
            parameter.put("mobile", getInputText(etPhone));
            parameter.put("checkCode", getInputText(etCheckCode));
            EasyHttp.post(context, Server.MODIFY_PHONE, BaseResp.class, parameter, new RequestCallback<BaseResp>() {
                @Override
                public void done(BaseResp result) {
                    btnNext.setEnabled(true);
                    mLoadingDialog.cancelLoading();
                    if (result == null) {
                        SUtils.makeToast(context, R.string.tip_send_fail);
                    } else if ("0".equals(result.getCode())) {
                        sendBroadcast(new Intent("GETUSERINFO"));
                        sendBroadcast(new Intent("FRESH_ACCOUNT_SETTING"));
                        // KEY_MODIFY is true when a current number was passed in and false for a
                        // first binding; it picks the completion screen's title.
                        JumpTo.getInstance().jump(context, PhoneModifyCompleteActivity.class, PhoneModifyCompleteActivity.KEY_MODIFY, !TextUtils.isEmpty(mPhone));
                    } else {
                        SUtils.makeToast(context, result.getMessage());
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    btnNext.setEnabled(true);
                    mLoadingDialog.cancelLoading();
                    SUtils.makeToast(context, errorMsg);
                }
            });
        }
    }

    /**
     * 解绑手机号码
     */
    private void unbindPhone() {
        // Sends the current number and code; the response body is not examined, and only the
        // button and loading state are reset.
        btnNext.setEnabled(false);
        mLoadingDialog.startLoading();
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("mobile", getInputText(etPhone));
        parameter.put("checkCode", getInputText(etCheckCode));
        EasyHttp.post(context, Server.UNBIND_PHONE, BaseResp.class, parameter, new RequestCallback<BaseResp>() {
            @Override
            public void done(BaseResp result) {
                btnNext.setEnabled(true);
                mLoadingDialog.cancelLoading();
            }

            @Override
            public void onError(int code, String errorMsg) {
                btnNext.setEnabled(true);
                mLoadingDialog.cancelLoading();
                SUtils.makeToast(context, errorMsg);
            }
        });
    }

    // 获取输入框内容并去除空格
    private String getInputText(EditText et) {
        // Every request and check uses this trimmed text, so surrounding spaces never count toward
        // the 11- or 6-character rules.
        return et.getText().toString().trim();
    }

    // 计时器
    private void startCheckCodeTimer() {
        // Disabled here too, so the button is locked whichever view started the send.
        tvGetCheckCode.setEnabled(false);
        mWaitCheckCodeResume = true;
        mCheckCodeThread = new Thread() {
            // countdown belongs to the thread object but is only read and changed inside the
            // runnable that runs on the UI thread.
            short countdown = CHECK_CODE_INTERVAL;

            @Override
            public void run() {
                super.run();
                // Each pass posts one UI update and then sleeps a second; the loop ends once the
                // flag is cleared, either at zero or by stopCheckCodeTimer.
                while (mWaitCheckCodeResume) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the UI thread because a runnable posted before
                                // a stop can still run after it.
                                if (mWaitCheckCodeResume) {
                                    tvGetCheckCode.setText(countdown + "s");
                                    // Trace: the first tick shows 60s and each later tick one
                                    // less; the tick that shows 0s immediately replaces it with
                                    // the resend text and unlocks the button.
                                    if (countdown == 0) {
                                        countdown = CHECK_CODE_INTERVAL;
                                        mWaitCheckCodeResume = false;
                                        tvGetCheckCode.setEnabled(true);
                                        tvGetCheckCode.setText(R.string.register_resend);
                                    } else {
                                        countdown--;
                                    }
                                }
                            }
                        });
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mCheckCodeThread.start();
    }

    // 停止发送验证码计时器
    private void stopCheckCodeTimer() {
        if (mCheckCodeThread != null) {
            // The flag is cleared before the interrupt, so the woken thread leaves its loop
            // instead of posting another tick.
            mWaitCheckCodeResume = false;
            mCheckCodeThread.interrupt();
            mCheckCodeThread = null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown thread so it no longer posts updates to a destroyed screen.
        stopCheckCodeTimer();
    }

}
