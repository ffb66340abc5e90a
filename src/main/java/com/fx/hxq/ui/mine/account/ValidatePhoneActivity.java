/*
 * Verifies a phone number by SMS code and, on success, opens ResetPasswordActivity with a
 * certificate returned by the server. The caller decides the mode. When it is opened from
 * LoginActivity it shows the find-password title and a help link; otherwise a prefilled phone can
 * be locked. Tapping "get code" runs AliVerifyHelper, whose callback stores a session id, checks
 * through PhoneHelper that the number is registered, sends the code and starts a 60-second
 * countdown thread. Tapping next posts the phone and code, reads "certificate" from the response
 * and moves on; text watchers on both fields decide which buttons are enabled.
 */
package com.fx.hxq.ui.mine.account;

import android.app.Activity;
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
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;

import org.json.JSONObject;

public class ValidatePhoneActivity extends BaseActivity {

    @BindView(R.id.v_line_phone)
    View vLinePhone;
    @BindView(R.id.v_line_check_code)
    View vLineCheckCode;
    @BindView(R.id.btn_next)
    StateButton btnNext;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.ib_phone_clear)
    ImageButton ibPhoneClear;
    @BindView(R.id.tv_photo_error)
    TextView tvPhotoError;
    @BindView(R.id.tv_get_check_code)
    TextView tvGetCheckCode;
    @BindView(R.id.tv_phone_unable)
    TextView tvPhoneUnable;

    /**
     * Countdown start in seconds: the timer shows every value from 60 down to 0, one per second,
     * so the button stays locked for about 61 ticks.
     */
    private static final short CHECK_CODE_INTERVAL = 60;//验证码获取间隔

    /**
     * Holds the simple class name of the opening activity; initData uses it to pick the mode, and
     * it is forwarded to ResetPasswordActivity.
     */
    public static final String KEY_FROM = "KEY_FROM";
    /**
     * Optional phone to prefill; it is only read when the opener is not LoginActivity.
     */
    public static final String KEY_PHONE = "KEY_PHONE";

    private LoadingDialog mLoadingDialog;

    @Override
    protected int setTitleId() {
        return 0;
    }

    public static void open(Activity context) {
        // An empty phone means nothing is prefilled, so the phone field stays editable.
        open(context, "");
    }

    public static void open(Activity context, String phone) {

        Intent intent = new Intent(context, ValidatePhoneActivity.class);
        intent.putExtra(KEY_FROM, context.getClass().getSimpleName());
        intent.putExtra(KEY_PHONE, phone);
        context.startActivity(intent);
    }

    private String mFrom;

    @Override
    protected int setContentView() {
        return R.layout.activity_validate_phone;
    }

    private PhoneHelper mPhoneHelper;
    private String mPhone;

    @Override
    protected void initData() {
        inputListener(etPhone);
        inputListener(etCheckCode);
        // Must run after the watchers are attached, so that the setText below triggers them and
        // enables the code button for a valid prefilled number.
        mFrom = getIntent().getStringExtra(KEY_FROM);
        mPhoneHelper = new PhoneHelper(context);
        // Password-recovery mode: KEY_PHONE is ignored here, so the user always types the number.
        if (mFrom.equals(LoginActivity.class.getSimpleName())) {
            setTitle(R.string.password_reset_title_find);
            tvPhoneUnable.setVisibility(View.VISIBLE);
        } else {
            setTitle(R.string.title_verify_phone);
            tvPhoneUnable.setVisibility(View.GONE);
            mPhone = getIntent().getStringExtra(KEY_PHONE);
            if (!TextUtils.isEmpty(mPhone)) {
                // Disabling the field and hiding the clear button together lock the prefilled
                // number.
                etPhone.setEnabled(false);
                etPhone.setText(mPhone);
                ibPhoneClear.setVisibility(View.GONE);
            }
        }
        mLoadingDialog = new LoadingDialog(context);
        // The helper's result is the session id later sent with the SMS request; registration
        // checking only starts once it arrives.
        aliVerifyHelper = new AliVerifyHelper(context, new OnReturnObjectClickListener() {
            @Override
            public void onClick(Object object) {
                sessionId = (String) object;
                validatePhoneRegisterStatus();
            }
        });

    }

    @Override
    protected void dealDatas(int requestCode, Object object) {

    }

    /**
     * One watcher type serves both fields. Phone-only checks run when the edited field is etPhone,
     * while the next button is re-evaluated after edits in either field.
     */
    private void inputListener(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (editText == etPhone) {
                    int visibility = s.length() > 0 ? View.VISIBLE : View.INVISIBLE;
                    if (ibPhoneClear.getVisibility() != visibility) {
                        ibPhoneClear.setVisibility(visibility);
                    }

                    boolean isPhone = CheckUtil.isPhoneNumber(s.toString());
                    // The red error hint follows whatever CheckUtil decides for the raw, untrimmed
                    // text.
                    showPhotoError(!isPhone);

                    // The code button needs exactly 11 characters, a valid number and no countdown
                    // running; the null check on mCheckCodeTimer keeps typing from re-enabling it
                    // mid-countdown.
                    if (s.length() == 11 && isPhone && mCheckCodeTimer == null) {
                        tvGetCheckCode.setEnabled(true);
                    } else {
                        tvGetCheckCode.setEnabled(false);
                    }
                }

                // Uses trimmed text, unlike the checks above, so surrounding spaces do not block
                // the next button.
                if (isCheckCode(getInputText(etCheckCode)) && CheckUtil.isPhoneNumber(getInputText(etPhone))) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Only the length is checked, so "12345a" counts as a code.
     */
    private boolean isCheckCode(String text) {
        return text.length() == 6;
    }

    /**
     * 显示或隐藏错误提示
     *
     * @param isShow 是否显示
     */
    private void showPhotoError(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.INVISIBLE;
        if (tvPhotoError.getVisibility() != visibility) {
            tvPhotoError.setVisibility(visibility);
        }
        // The phone underline turns red while the error shows and grey otherwise.
        vLinePhone.setBackgroundColor(ContextCompat.getColor(context, isShow ? R.color.red_f9 : R.color.grey_e5));
    }

    @OnClick({R.id.ib_phone_clear, R.id.tv_get_check_code, R.id.tv_phone_unable, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_phone_clear:
                etPhone.setText("");
                break;
            case R.id.tv_get_check_code:
                Logs.i("-----------");

                // Sending is deferred: the SMS request happens only inside the AliVerifyHelper
                // callback chain.
                aliVerifyHelper.aliVerrify();
                break;
            case R.id.tv_phone_unable:
                BaseUtils.jumpToWebView(context, Server.MAIN_HOST + "user/help", getString(R.string.help_center));
                break;
            case R.id.btn_next:
                validatePhoneCheckCode();
                break;
        }
    }

    /**
     * 获取文本框字符串（已去掉首尾空白）
     *
     * @param et
     * @return
     */
    private String getInputText(EditText et) {
        return et.getText().toString().trim();
    }

    /**
     * 校验验证码接口
     */
    private void validatePhoneCheckCode() {
        // Disabling the button and showing the loader blocks duplicate submits; done and onError
        // both undo them.
        btnNext.setEnabled(false);
        mLoadingDialog.startLoading();
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("mobile", getInputText(etPhone));
        parameter.put("checkCode", getInputText(etCheckCode));
        EasyHttp.post(context, Server.VALIDATE_CHECK_CODE, BaseResp.class, parameter, new RequestCallback<BaseResp>() {
            @Override
            public void done(BaseResp entity) {
                btnNext.setEnabled(true);
                mLoadingDialog.cancelLoading();
                if (entity == null) {
                    SUtils.makeToast(context, R.string.tip_send_fail);
                } else {
                    // Code "10024" shows the check-code error toast. Any other non-null response
                    // is parsed for a certificate.
                    if ("10024".equals(entity.getCode())) {
                        SUtils.makeToast(context, R.string.tip_check_code_error);
                    } else {
                        String certificate = null;
                        try {
                            // Any failure here, including missing datas or a missing key, leaves
                            // certificate null, which leads to the data-exception toast below.
                            JSONObject jsonObject = new JSONObject(entity.getDatas().toString());
                            certificate = jsonObject.getString("certificate");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (TextUtils.isEmpty(certificate)) {
                            SUtils.makeToast(context, R.string.tip_data_exception);
                        } else {
                            // The certificate goes under "KEY_CERTIFICATE", and the mode is passed
                            // on under KEY_FROM.
                            JumpTo.getInstance().jump(context, ResetPasswordActivity.class, "KEY_CERTIFICATE", certificate, KEY_FROM, mFrom);
                        }
                    }
                }

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

                SUtils.makeToast(context, R.string.tip_send_fail);
                btnNext.setEnabled(true);
                mLoadingDialog.cancelLoading();
            }
        });
    }


    /**
     * 验证手机号是否已注册，已注册则发送验证码
     */
    private void validatePhoneRegisterStatus() {
        // The button is re-enabled on error or for an unregistered number; for a registered one it
        // stays disabled into sendCheckCode.
        tvGetCheckCode.setEnabled(false);
        mLoadingDialog.startLoading();
        mPhoneHelper.validatePhoneRegisterStatus(getInputText(etPhone), new PhoneHelper.OnValidatePhoneRegisterResultListener() {
            @Override
            public void onValidatePhoneRegisterResult(boolean result, String errStr) {

                mLoadingDialog.cancelLoading();

                // A non-null errStr means failure, whatever result holds.
                if (errStr != null) {
                    tvGetCheckCode.setEnabled(true);
                    SUtils.makeToast(context, R.string.tip_send_fail);
                } else {
                    if (result) {
                        // Only registered numbers get a code, matching the recovery flow.
                        sendCheckCode(tvGetCheckCode);
                    } else {
                        tvGetCheckCode.setEnabled(true);
                        SUtils.makeToast(context, R.string.tip_phone_unregister);
                    }
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendCheckCode(final View clickView) {
        // Called with tvGetCheckCode. On success it is not re-enabled here; the countdown reopens
        // it when it ends.
        clickView.setEnabled(false);
        mLoadingDialog.startLoading();
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("mobile", getInputText(etPhone));
        parameter.put("platform", 1);
        parameter.put("scene", 3);
        // Set by the AliVerifyHelper callback just before this chain started.
        parameter.put("sessionId", sessionId);
        parameter.putLog("发送验证码");
        EasyHttp.post(context, Server.SEND_MESSAGE, BaseResp.class, parameter, new RequestCallback<BaseResp>() {
            @Override
            public void done(BaseResp entity) {
                mLoadingDialog.cancelLoading();
                if (entity == null) {
                    SUtils.makeToast(context, R.string.tip_send_fail);
                    clickView.setEnabled(true);
                } else if ("0".equals(entity.getCode())) {
                    SUtils.makeToast(context, R.string.tip_check_code_send_success);
                    startCheckCodeTimer();
                } else {
                    SUtils.makeToast(context, entity.getMessage());
                    clickView.setEnabled(true);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                clickView.setEnabled(true);
                mLoadingDialog.cancelLoading();
                SUtils.makeToast(context, R.string.tip_send_fail);
            }
        });
    }

    /**
     * A worker thread posts one UI update per second; t and resume are changed inside the posted
     * Runnable on the UI thread. resume is volatile because the loop reads it on the worker
     * thread.
     */
    private void startCheckCodeTimer() {
        tvGetCheckCode.setEnabled(false);
        mCheckCodeTimer = new Thread() {
            private volatile boolean resume = true;
            private short t = CHECK_CODE_INTERVAL;

            @Override
            public void run() {
                super.run();
                // The loop ends when the UI side clears resume at zero, or through interrupt.
                while (resume) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Updates already queued after the countdown finished are skipped,
                                // so "resend" is not overwritten.
                                if (!resume) {
                                    return;
                                }
                                tvGetCheckCode.setText((t) + "s");//显示倒计时
                                // Trace: it shows "60s", then "59s"… "0s"; at 0 the text becomes
                                // the resend label at once, and clearing mCheckCodeTimer lets the
                                // watcher enable the button again.
                                if (t == 0) {
                                    t = CHECK_CODE_INTERVAL;
                                    resume = false;
                                    mCheckCodeTimer = null;
                                    tvGetCheckCode.setEnabled(true);
                                    tvGetCheckCode.setText(R.string.register_resend);
                                } else {
                                    t--;
                                }
                            }
                        });
                        // An interrupt during this sleep lands in the catch and returns, which
                        // ends the thread.
                        sleep(1000); // 每秒执行一次

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        };
        mCheckCodeTimer.start();

    }

    /**
     * Non-null only while a countdown runs; the phone watcher reads it.
     */
    private Thread mCheckCodeTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting stops further countdown posts once the activity is gone.
        if (mCheckCodeTimer != null) {
            mCheckCodeTimer.interrupt();
            mCheckCodeTimer = null;
        }
    }

    AliVerifyHelper aliVerifyHelper;
    /**
     * Filled by the AliVerifyHelper callback and sent as the SMS request's sessionId.
     */
    String sessionId;
}
