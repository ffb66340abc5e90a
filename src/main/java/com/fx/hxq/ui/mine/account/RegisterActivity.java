/*
 * Drives phone-number sign-up in two stages on one screen. A valid number enables the send button;
 * tapping it runs AliVerifyHelper, whose callback stores a session id and calls validatePhone,
 * which asks the server whether the number is already taken. A free number goes on to
 * sendCheckCode. On code 0 that call swaps the phone input for the code-and-password inputs, shows
 * a masked tip and starts a resend countdown. register then posts the code, phone and password,
 * stores the returned CustomerInfo and closes with RESULT_OK. sessionId is state shared across
 * these steps: the verify callback fills it and every send reads it, resends included.
 */
package com.fx.hxq.ui.mine.account;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.dialog.CommonDialog;
import com.fx.hxq.ui.helper.AliVerifyHelper;
import com.fx.hxq.ui.mine.bean.CustomerInfo;
import com.fx.hxq.ui.mine.bean.CustomerTopResp;
import com.fx.hxq.ui.mine.util.CheckUtil;
import com.fx.hxq.ui.web.WebActivity;
import com.fx.hxq.view.StateButton;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    /**
     * Countdown length in seconds for the resend link: it shows 60s down to 1s, and on the tick
     * where t reaches 0 the link is re-enabled, about 60 seconds after the start.
     */
    private static final short CHECK_CODE_INTERVAL = 60;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_complete)
    StateButton btnComplete;
    @BindView(R.id.ib_phone_clear)
    ImageButton ibPhoneClear;
    @BindView(R.id.ib_check_code_clear)
    ImageButton ibCheckCodeClear;
    @BindView(R.id.ib_pass_clear)
    ImageButton ibPassClear;
    @BindView(R.id.tv_protocol_name)
    TextView tvProtocolName;
    @BindView(R.id.btn_send_check_code)
    StateButton btnSendCheckCode;
    @BindView(R.id.tv_photo_error)
    TextView tvPhotoError;
    @BindView(R.id.v_line_phone)
    View vLinePhone;
    @BindView(R.id.v_line_password)
    View vLinePassword;
    @BindView(R.id.tv_password_error)
    TextView tvPasswordError;
    /**
     * Container for the first-stage phone input; it is set to GONE once the first check code is
     * sent.
     */
    @BindView(R.id.ll_input_new_password)
    LinearLayout llInputPhone;
    @BindView(R.id.ll_input_check_code)
    LinearLayout llInputCheckCode;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.ib_visible)
    ImageButton ibShow;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    private LoadingDialog mLoadingDialog;
    /**
     * Created in initData; its callback supplies the session id and starts validatePhone.
     */
    AliVerifyHelper aliVerifyHelper;
    String aliToken;
    /**
     * Set by the verification callback before validatePhone runs, then sent with every check-code
     * request, including resends that skip verification.
     */
    String sessionId;
    /**
     * Countdown thread from the latest successful send; onDestroy interrupts it.
     */
    private Thread mCheckCodeTimer;

    @Override
    protected int setTitleId() {
        return R.string.title_reg;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        // Starts the password masked; the visibility toggle compares against
        // HideReturnsTransformationMethod to decide which way to flip.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mLoadingDialog = new LoadingDialog(context);
        inputListener(etPhone);
        inputListener(etCheckCode);
        inputListener(etPassword);

        aliVerifyHelper = new AliVerifyHelper(context, new OnReturnObjectClickListener() {
            @Override
            public void onClick(Object object) {
                // The helper delivers the session id as an Object; validation only starts after it
                // has been stored, so sendCheckCode can include it.
                sessionId = (String) object;
                validatePhone();
            }
        });
        // Wraps the protocol title in << >> marks; tapping it opens the user protocol page.
        tvProtocolName.setText("<<"+getString(R.string.title_protocol) + ">>");
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    /**
     * Attaches one watcher per field; the watcher branches on the field it was built for, so a
     * single body drives all three inputs.
     */
    private void inputListener(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (editText == etPhone) {
                    int vis = charSequence.length() > 0 ? View.VISIBLE : View.INVISIBLE;
                    if (ibPhoneClear.getVisibility() != vis) {
                        ibPhoneClear.setVisibility(vis);
                    }
                    // The send button needs exactly 11 characters that CheckUtil also accepts; for
                    // example, 10 digits leaves it disabled and shows the phone error.
                    boolean isPhone = charSequence.length() == 11 && CheckUtil.isPhoneNumber(charSequence.toString());

                    if (isPhone) {
                        btnSendCheckCode.setEnabled(true);
                    } else {
                        btnSendCheckCode.setEnabled(false);
                    }
                    // The error shows for any text that fails the check, including an empty field
                    // after the clear button is used.
                    showPhotoError(!isPhone);
                } else if (editText == etCheckCode || editText == etPassword) {
                    if (editText == etPassword) {
                        // Only edits to the password field update its error; editing the code does
                        // not.
                        showPasswordError(!CheckUtil.isPassword(getInputText(etPassword)));
                    }

                    // Completion needs a 6-character code and a password that CheckUtil accepts.
                    // Both conditions are re-checked on an edit to either field, so filling them
                    // in any order enables the button.
                    if (etCheckCode.getText().length() == 6 && CheckUtil.isPassword(etPassword.getText().toString().trim())) {
                        btnComplete.setEnabled(true);
                    } else {
                        btnComplete.setEnabled(false);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Trimmed text, so leading and trailing spaces don't affect the password check.
     */
    private String getInputText(EditText et) {
        return et.getText().toString().trim();
    }

    /**
     * Changes visibility only when it differs, and paints the phone underline red while the error
     * shows and grey otherwise.
     */
    private void showPhotoError(boolean show) {
        int vis = show ? View.VISIBLE : View.INVISIBLE;
        if (tvPhotoError.getVisibility() != vis) {
            tvPhotoError.setVisibility(vis);
        }
        vLinePhone.setBackgroundColor(ContextCompat.getColor(context, show ? R.color.red_f9 : R.color.grey_e5));
    }

    /**
     * Same pattern as the phone error, applied to the password label and underline.
     */
    private void showPasswordError(boolean show) {
        int vis = show ? View.VISIBLE : View.INVISIBLE;
        if (tvPasswordError.getVisibility() != vis) {
            tvPasswordError.setVisibility(vis);
        }
        vLinePassword.setBackgroundColor(ContextCompat.getColor(context, show ? R.color.red_f9 : R.color.grey_e5));
    }

    /**
     * One click handler for all listed views. The send button starts verification rather than
     * sending directly.
     */
    @OnClick({R.id.btn_send_check_code, R.id.ib_phone_clear, R.id.ib_check_code_clear, R.id.ib_pass_clear, R.id.ib_visible,
            R.id.btn_complete, R.id.tv_resend, R.id.tv_protocol_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_check_code:
                aliVerifyHelper.aliVerrify();
                break;
            case R.id.ib_phone_clear:
                etPhone.setText("");
                break;
            case R.id.ib_pass_clear:
                etPassword.setText("");
                break;
            case R.id.ib_visible:
                // Flips between hidden and plain text, and the eye icon follows the new state.
                if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ibShow.setImageResource(R.drawable.login_biyan);
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ibShow.setImageResource(R.drawable.login_zhenyan);
                }
                // Puts the cursor back at the end of the text after switching the transformation.
                CharSequence text = etPassword.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                break;
            case R.id.btn_complete:
                // Registration proceeds only with the agreement box ticked; otherwise a toast asks
                // the user to tick it.
                if (cbAgree.isChecked()) {
                    register();
                } else {
                    SUtils.makeToast(context, R.string.tip_select_agree_protocol);
                }
                break;
            case R.id.ib_check_code_clear:
                etCheckCode.setText("");
                break;
            case R.id.tv_resend:
                // A resend skips verification and validatePhone and reuses the stored sessionId.
                sendCheckCode(tvResend);
                break;
            case R.id.tv_protocol_name:
                JumpTo.getInstance().commonJump(context, WebActivity.class, ShareModule.USER_PROTOCOL);
                break;
        }
    }

    /**
     * Disables the resend link and starts a background thread that posts one UI update per second;
     * the count t changes only inside the posted runnable, on the UI thread.
     */
    private void startCheckCodeTimer() {
        tvResend.setEnabled(false);

        mCheckCodeTimer = new Thread() {
            // Volatile because the UI-thread runnable clears it while the worker loop reads it
            // between sleeps.
            volatile boolean resume = true;
            short t = CHECK_CODE_INTERVAL;

            @Override
            public void run() {
                super.run();
                while (resume) {
                    try {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // A tick that was already queued when the countdown finished does
                                // nothing.
                                if (!resume) {
                                    return;
                                }
                                tvResend.setText(t + "s");
                                // At 0 the resend text replaces the "0s" just written and the link
                                // is re-enabled; clearing resume ends the loop after its current
                                // sleep.
                                if (t == 0) {
                                    t = CHECK_CODE_INTERVAL;
                                    resume = false;
                                    tvResend.setEnabled(true);
                                    tvResend.setText(R.string.register_resend);
                                } else {
                                    t--;
                                }
                            }
                        });
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        };
        mCheckCodeTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it posts no more UI updates after the activity is destroyed.
        if (mCheckCodeTimer != null) {
            mCheckCodeTimer.interrupt();
            mCheckCodeTimer = null;
        }
    }

    /**
     * Asks the server whether the number is registered. The send button stays disabled and the
     * loading dialog stays up until either callback restores them.
     */
    private void validatePhone() {
        btnSendCheckCode.setEnabled(false);
        mLoadingDialog.startLoading();
        SummerParameter params = Const.getPostParameters();
        params.put("mobile", etPhone.getText().toString().trim());
        EasyHttp.post(context, Server.VALIDATE_PHONE, BaseResp.class, params, new RequestCallback<BaseResp>() {
            @Override
            public void done(BaseResp baseResp) {
                btnSendCheckCode.setEnabled(true);
                mLoadingDialog.cancelLoading();
                // A missing response or missing datas counts as a send failure.
                if (baseResp == null || baseResp.getDatas() == null) {
                    SUtils.makeToast(context, R.string.tip_send_fail);
                    return;
                }
                // exists stays null if datas isn't JSON or lacks an exists field, and a null value
                // falls through to sending the code.
                String exists = null;
                try {
                    exists = new JSONObject(baseResp.getDatas().toString()).getString("exists");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only the exact string "true" stops registration.
                if (exists != null && exists.equals("true")) {
                    tipPhoneExist();
                } else {

                    sendCheckCode(btnSendCheckCode);
                }
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                SUtils.makeToast(context, R.string.tip_send_fail);
                btnSendCheckCode.setEnabled(true);
                mLoadingDialog.cancelLoading();
            }
        });
    }

    /**
     * The left button closes this screen; the right one only dismisses the dialog so the number
     * can be edited.
     */
    private void tipPhoneExist() {

        new CommonDialog.Builder(context).setMessage(etPhone.getText().toString().trim() + getString(R.string.tip_registered))
                .setLeftButton(R.string.btn_direct_login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }).setRightButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Shared by the first send and the resend link, with clickView being whichever triggered it.
     * On success only the send button is re-enabled here; the resend link stays disabled because
     * the countdown re-enables it.
     */
    private void sendCheckCode(final View clickView) {
        clickView.setEnabled(false);
        mLoadingDialog.startLoading();
        SummerParameter params = Const.getPostParameters();
        params.put("mobile", etPhone.getText().toString());
        params.put("platform", 1);
        params.put("scene", 3);
        params.put("sessionId", sessionId);
        params.putLog("发送验证码");
        EasyHttp.post(context, Server.SEND_MESSAGE, BaseResp.class, params, new RequestCallback<BaseResp>() {
            @Override
            public void done(BaseResp baseResp) {
                mLoadingDialog.cancelLoading();
                if (baseResp == null) {
                    SUtils.makeToast(context, R.string.tip_send_fail);
                    clickView.setEnabled(true);
                    return;
                }
                // Code "0" means success; any other code shows the server message and re-enables
                // the clicked view.
                if ("0".equals(baseResp.getCode())) {
                    // Only the first send logs the event, switches to the second stage and builds
                    // the tip; a resend just starts a new countdown.
                    if (clickView == btnSendCheckCode) {
                        MobclickAgent.onEvent(context, "activity_register_chekc_button");
                        clickView.setEnabled(true);
                        llInputPhone.setVisibility(View.GONE);
                        llInputCheckCode.setVisibility(View.VISIBLE);
                        initTip();
                    }
                    startCheckCodeTimer();
                    return;
                }
                SUtils.makeToast(context, baseResp.getMessage());
                clickView.setEnabled(true);
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                clickView.setEnabled(true);
                mLoadingDialog.cancelLoading();
                SUtils.makeToast(context, R.string.tip_send_fail);
            }
        });
    }

    /**
     * Masks the middle of the number, so 13812345678 becomes 138****5678 (first three and last
     * four digits kept). It relies on the 11-character length that the send button already
     * requires.
     */
    private void initTip() {
        String phone = etPhone.getText().toString();
        String h = phone.substring(0, 3);
        String hide = h + "****" + phone.substring(7);
        String tip = String.format(getString(R.string.register_tip_sent_check_code), hide);
        SpannableString str = new SpannableString(tip);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_50));
        // The colour span starts where the first three digits first occur in the formatted tip and
        // covers 11 characters, the length of the masked number (3 + 4 + 4).
        int start = tip.indexOf(h);
        str.setSpan(foregroundColorSpan, start, start + 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTip.setText(str);
    }

    /**
     * Posts the code, phone and password with fixed client and login values. A response carrying
     * datas is saved to the local user table, loaded into HxqUser and returned as RESULT_OK.
     */
    private void register() {
        btnComplete.setEnabled(false);
        mLoadingDialog.startLoading();
        SummerParameter params = Const.getPostParameters();
        params.put("checkCode", etCheckCode.getText().toString());
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("password", etPassword.getText());
        params.put("client", "app");
        params.put("login", "login");
        EasyHttp.post(context, Server.REGISTER_WITH_PASSWORD, CustomerTopResp.class, params, new RequestCallback<CustomerTopResp>() {
            @Override
            public void done(CustomerTopResp customerTopResp) {
                // The event is logged for every response that reaches done, whether it succeeded
                // or failed.
                MobclickAgent.onEvent(context, "activity_register_reg_and_login");
                btnComplete.setEnabled(true);
                mLoadingDialog.cancelLoading();
                if (customerTopResp == null) {
                    SUtils.makeToast(context, R.string.tip_register_fail);
                    return;
                }
                String code = customerTopResp.getCode();
                // Three known codes show specific toasts and stop; any other code, or no code,
                // falls through to the datas check.
                if (code != null) {
                    if (code.equals("10000")) {
                        SUtils.makeToast(context, R.string.tip_params_error);
                        return;
                    }
                    if (code.equals("10024")) {
                        SUtils.makeToast(context, R.string.tip_check_code_error);
                        return;
                    }
                    if (code.equals("10023")) {
                        SUtils.makeToast(context, R.string.tip_account_exist);
                        return;
                    }
                }
                CustomerInfo info = customerTopResp.getDatas();
                if (info == null) {
                    SUtils.makeToast(context, R.string.tip_login_fail);
                } else {
                    CommonService service = new CommonService(context);
                    service.insert(DBType.USER_INFO, info);
                    // Phone is filled from mobile before HxqUser is initialised with this object.
                    info.setPhone(info.getMobile());
                    HxqUser.initUserInfo(info, context);
                    setResult(RESULT_OK);
                    finish();
                }
            }

            // Only restores the button and dialog; no message is shown.
            @Override
            public void onError(int errorCode, String errorStr) {
                btnComplete.setEnabled(true);
                mLoadingDialog.cancelLoading();
            }
        });
    }
}
