package com.fx.hxq.ui.mine.account;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.fx.hxq.MyApplication;
import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.LoginHelper;
import com.fx.hxq.ui.mine.bean.CustomerInfo;
import com.fx.hxq.ui.mine.bean.PhoneLoginResp;
import com.fx.hxq.ui.mine.util.CheckUtil;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Sign-in with phone number and password (Server.LOGIN_PASSWORD), or through WeChat / Weibo.
 * A successful phone login stores the user the way registration does (CommonService key 1010,
 * then HxqUser.initUserInfo) and closes the screen. Third-party sign-in finishes in the SDK
 * callback, which runs LoginHelper; the "LOGIN" broadcast sent by HxqUser.initUserInfo then
 * closes this screen too.
 * <p>
 * Launched with int 1 (Weibo) or 2 (WeChat) it only binds that account to the signed-in user.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Weibo sign-in result, read by LoginHelper when it logs in or binds with Weibo.
     */
    public static String WEIBO_TOKEN;
    public static String WEIBO_UID;

    public static final int TYPE_BIND_WEIBO = 1;
    public static final int TYPE_BIND_WECHAT = 2;

    /**
     * State sent with the WeChat request; the WeChat callback reads it back to tell a bind from a
     * sign-in.
     */
    public static final String WX_STATE_LOGIN = "hxq_login";
    public static final String WX_STATE_BIND = "hxq_bind";

    private static final int REQUEST_REGISTER = 1;
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private EditText etPhone;
    private EditText etPassword;
    private ImageButton ibPhoneClear;
    private ImageButton ibVisible;
    private Button btnLogin;
    private LoadingDialog mLoadingDialog;
    private boolean mPasswordVisible;
    private int mType;

    @Override
    protected int setTitleId() {
        return R.string.title_login;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        mLoadingDialog = new LoadingDialog(context);
        initBroadcast("LOGIN", "SHOWLOADING");
        mType = JumpTo.getInteger(this);
        if (mType == TYPE_BIND_WEIBO) {
            loginWithWeibo(true);
            finish();
            return;
        } else if (mType == TYPE_BIND_WECHAT) {
            loginWithWechat(true);
            finish();
            return;
        }
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        ibPhoneClear = (ImageButton) findViewById(R.id.ib_phone_clear);
        ibVisible = (ImageButton) findViewById(R.id.ib_visible);
        btnLogin = (Button) findViewById(R.id.btn_login);
        ibPhoneClear.setOnClickListener(this);
        ibVisible.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
        findViewById(R.id.iv_wechat).setOnClickListener(this);
        findViewById(R.id.iv_weibo).setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ibPhoneClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The last signed-in number is filled in for convenience.
        if (!TextUtils.isEmpty(HxqUser.USER_PHONE)) {
            etPhone.setText(HxqUser.USER_PHONE);
        }
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_phone_clear:
                etPhone.setText("");
                break;
            case R.id.ib_visible:
                mPasswordVisible = !mPasswordVisible;
                etPassword.setInputType(mPasswordVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etPassword.setSelection(etPassword.getText().length());
                ibVisible.setImageResource(mPasswordVisible ? R.drawable.login_zhenyan : R.drawable.login_biyan);
                break;
            case R.id.btn_login:
                loginWithPassword();
                break;
            case R.id.tv_register:
                JumpTo.getInstance().commonResultJump(context, RegisterActivity.class, REQUEST_REGISTER);
                break;
            case R.id.tv_forget:
                ValidatePhoneActivity.open(this, "");
                break;
            case R.id.iv_wechat:
                loginWithWechat(false);
                break;
            case R.id.iv_weibo:
                loginWithWeibo(false);
                break;
        }
    }

    private void loginWithPassword() {
        final String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (!CheckUtil.isPhoneNumber(phone)) {
            SUtils.makeToast(context, R.string.tip_phone_format);
            return;
        }
        if (password.length() < 6) {
            SUtils.makeToast(context, R.string.tip_password_format);
            return;
        }
        btnLogin.setEnabled(false);
        mLoadingDialog.startLoading();
        SummerParameter params = Const.getPostParameters();
        params.put("mobile", phone);
        params.put("password", password);
        params.put("client", "app");
        params.put("login", "login");
        params.putLog("密码登录");
        EasyHttp.post(context, Server.LOGIN_PASSWORD, PhoneLoginResp.class, params, new RequestCallback<PhoneLoginResp>() {
            @Override
            public void done(PhoneLoginResp resp) {
                btnLogin.setEnabled(true);
                mLoadingDialog.cancelLoading();
                if (resp == null) {
                    SUtils.makeToast(context, R.string.tip_login_fail);
                    return;
                }
                String code = resp.getCode();
                CustomerInfo info = resp.getDatas();
                if (code != null && !code.equals("0")) {
                    // The server explains refusals such as a wrong password in its message.
                    if (TextUtils.isEmpty(resp.getMessage())) {
                        SUtils.makeToast(context, R.string.tip_login_fail);
                    } else {
                        SUtils.makeToast(context, resp.getMessage());
                    }
                    return;
                }
                if (info == null) {
                    SUtils.makeToast(context, R.string.tip_login_fail);
                    return;
                }
                CUtils.onClick("login_phone");
                // Stored like a registration: the profile under key 1010, then phone copied from
                // mobile before the session is set up.
                CommonService service = new CommonService(context);
                service.insert(DBType.USER_INFO, info);
                info.setPhone(info.getMobile());
                HxqUser.initUserInfo(info, context);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                btnLogin.setEnabled(true);
                mLoadingDialog.cancelLoading();
                SUtils.makeToast(context, R.string.tip_login_fail);
            }
        });
    }

    /**
     * Asks WeChat for an authorisation code; WeChat answers in WXEntryActivity with the state sent
     * here.
     */
    private void loginWithWechat(boolean bind) {
        if (MyApplication.mWxApi == null || !MyApplication.mWxApi.isWXAppInstalled()) {
            SUtils.makeToast(context, R.string.tip_install_wechat);
            return;
        }
        // Stores "WX" as LOGIN_STATE, which the login and bind requests send along.
        new LoginHelper("WX", context);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = bind ? WX_STATE_BIND : WX_STATE_LOGIN;
        MyApplication.mWxApi.sendReq(req);
    }

    /**
     * Weibo sign-in needs the Weibo app; without it the user is asked to install it. With a token
     * from an earlier authorisation the login or bind request is sent at once.
     */
    private void loginWithWeibo(boolean bind) {
        if (!isAppInstalled(WEIBO_PACKAGE)) {
            SUtils.makeToast(context, R.string.tip_install_weibo);
            return;
        }
        // A token from an earlier Weibo authorisation can be used at once.
        if (!TextUtils.isEmpty(WEIBO_TOKEN) && !TextUtils.isEmpty(WEIBO_UID)) {
            LoginHelper helper = new LoginHelper("WB", context);
            if (bind) {
                helper.startBind();
            } else {
                helper.startLogin();
            }
        } else {
            // Authorising needs the Weibo sign-in SDK, which this build has none of.
            SUtils.makeToast(context, R.string.tip_login_fail);
        }
    }

    private boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onMsgReceiver(int actionIndex, Intent intent) {
        super.onMsgReceiver(actionIndex, intent);
        switch (actionIndex) {
            case 0:// LOGIN
                mLoadingDialog.cancelLoading();
                setResult(RESULT_OK);
                finish();
                break;
            case 1:// SHOWLOADING
                mLoadingDialog.startLoading();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished registration has already signed the user in.
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
