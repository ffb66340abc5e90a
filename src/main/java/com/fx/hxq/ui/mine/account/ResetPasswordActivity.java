/*
 * Sets a new password using a certificate handed over by the previous screen. initData reads the
 * certificate and a caller name from the intent and closes at once if the certificate is empty. A
 * watcher enables the complete button only while CheckUtil accepts the password, and resetPassword
 * posts the certificate with the trimmed password. On code "0" the result jumps to LoginActivity
 * or AccountSettingActivity depending on the caller name; code "20007" asks for a new check code
 * and closes the screen, and other codes show a failure toast.
 */
package com.fx.hxq.ui.mine.account;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.fx.hxq.ui.mine.util.CheckUtil;
import com.fx.hxq.view.StateButton;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;

public class ResetPasswordActivity extends BaseActivity {
    public static final String KEY_CERTIFICATE = "KEY_CERTIFICATE";
    /**
     * Intent extra compared against the simple class names of LoginActivity and
     * AccountSettingActivity to pick where to go after success.
     */
    public static final String KEY_FROM = "KEY_FROM";
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.ib_new_password_clear)
    ImageButton ibNewPasswordClear;
    @BindView(R.id.ib_visible)
    ImageButton ibVisible;
    @BindView(R.id.btn_complete)
    StateButton btnComplete;
    @BindView(R.id.v_line_new_password)
    View vLineNewPassword;
    @BindView(R.id.tv_new_password_error)
    TextView tvNewPasswordError;
    private LoadingDialog mLoadingDialog;
    private String mCertificate;
    private String mFrom;

    @Override
    protected int setTitleId() {
        return R.string.password_reset_title_set_new;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initData() {
        mCertificate = getIntent().getStringExtra(KEY_CERTIFICATE);
        mFrom = getIntent().getStringExtra(KEY_FROM);
        // Without a certificate the reset request can't be made, so the screen asks for a new
        // check code and closes before any view setup.
        if (TextUtils.isEmpty(mCertificate)) {
            SUtils.makeToast(context, R.string.tip_get_check_code_again);
            finish();
            return;
        }
        mLoadingDialog = new LoadingDialog(context);
        etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        inputListener(etNewPassword);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @OnClick({R.id.ib_visible, R.id.btn_complete, R.id.ib_new_password_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_visible:
                // Toggles between masked and plain text, with the eye icon following the new
                // state.
                if (etNewPassword.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ibVisible.setImageResource(R.drawable.login_biyan);
                } else {
                    etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ibVisible.setImageResource(R.drawable.login_zhenyan);
                }
                // Puts the cursor back at the end of the text after switching the transformation.
                CharSequence text = etNewPassword.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                break;
            case R.id.btn_complete:
                resetPassword();
                break;
            case R.id.ib_new_password_clear:
                etNewPassword.setText("");
                break;
        }
    }

    /**
     * Only etNewPassword is attached, so the branch below is the only path the watcher takes.
     */
    private void inputListener(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (editText == etNewPassword) {
                    // One result drives both the error label and the button, so the two always
                    // agree.
                    boolean isPass = CheckUtil.isPassword(charSequence.toString());
                    showPasswordError(!isPass);
                    btnComplete.setEnabled(isPass);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void showPasswordError(boolean show) {
        int vis = show ? View.VISIBLE : View.INVISIBLE;
        if (tvNewPasswordError.getVisibility() != vis) {
            tvNewPasswordError.setVisibility(vis);
        }
        vLineNewPassword.setBackgroundColor(ContextCompat.getColor(context, show ? R.color.red_f9 : R.color.grey_e5));
    }

    /**
     * Disables the button and shows loading until either callback restores them.
     */
    private void resetPassword() {
        btnComplete.setEnabled(false);
        mLoadingDialog.startLoading();
        SummerParameter params = Const.getPostParameters();
        params.put("certificate", mCertificate);
        params.put("password", etNewPassword.getText().toString().trim());
        EasyHttp.post(context, Server.RESET_PASSWORD, BaseResp.class, params, new RequestCallback<BaseResp>() {
            @Override
            public void done(BaseResp baseResp) {
                btnComplete.setEnabled(true);
                mLoadingDialog.cancelLoading();
                // A missing response shows the generic send-failure toast and leaves the screen
                // open for a retry.
                if (baseResp == null) {
                    SUtils.makeToast(context, R.string.tip_send_fail);
                    return;
                }
                switch (baseResp.getCode()) {
                    case "0":
                        SUtils.makeToast(context, R.string.tip_reset_password_success);
                        // Only the two known caller names trigger a jump; any other name leaves
                        // this screen open after the success toast.
                        if (mFrom.equals(LoginActivity.class.getSimpleName())) {
                            JumpTo.getInstance().commonJump(context, LoginActivity.class);
                        } else if (mFrom.equals(AccountSettingActivity.class.getSimpleName())) {
                            JumpTo.getInstance().commonJump(context, AccountSettingActivity.class);
                        }
                        break;
                    case "20007":
                        SUtils.makeToast(context, R.string.tip_get_check_code_again);
                        finish();
                        break;
                    // "20008" and any unlisted code share the set-password failure toast.
                    case "20008":
                    default:
                        SUtils.makeToast(context, R.string.tip_set_password_fail);
                        break;
                }
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                // Network or request errors restore the button and dialog so the user can try
                // again.
                SUtils.makeToast(context, R.string.tip_send_fail);
                btnComplete.setEnabled(true);
                mLoadingDialog.cancelLoading();

            }
        });
    }
}
