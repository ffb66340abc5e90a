/*
 * Binds a phone number to the signed-in account through an SMS check code. Tapping send checks the
 * number's format, then asks whether that number is already registered. A registered number gets a
 * dialog offering to change it or log in again. An unregistered one goes through the Ali verify
 * step, whose session id is sent with the code request. Tapping bind posts the number and code
 * under request code 0; success broadcasts refreshes and closes the screen, while failure
 * re-enables the button.
 */
package com.fx.hxq.ui.mine.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.dialog.CommonDialog;
import com.fx.hxq.ui.helper.AliVerifyHelper;
import com.fx.hxq.ui.helper.LoginHelper;
import com.fx.hxq.ui.mine.util.CheckUtil;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    private Button btnBindPhone;
    private Button btnSendCheckCode;
    private EditText etPhone;
    private EditText etCheckCode;

    private LoadingDialog mLoadingDialog;
    private PhoneHelper mPhoneHelper;
    private AliVerifyHelper aliVerifyHelper;

    /**
     * Countdown worker, kept so stopCheckCodeTimer can interrupt its sleep.
     */
    private Thread mCheckCodeThread;

    /**
     * Countdown length in seconds before another code can be requested.
     */
    private static final short CHECK_CODE_INTERVAL = 60;

    /**
     * Loop flag shared by the worker and the UI thread, hence volatile. The UI tick clears it when
     * the count reaches zero, and stopCheckCodeTimer clears it on destroy.
     */
    private volatile boolean mWaitCheckCodeResume;

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case 0:
                SUtils.makeToast(this, "绑定成功");
                // Asks the app to reload user info, and through FRESH_ACCOUNT_SETTING makes the
                // account settings screen query bind status again.
                context.sendBroadcast(new Intent("GETUSERINFO"));
                sendBroadcast(AccountSettingActivity.FRESH_ACCOUNT_SETTING);
                finish();
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
        super.dealErrors(requstCode, requestType, errString, requestCode);
        switch (requstCode) {
            case 0:
                // The bind button was disabled in operatePhone; it is re-enabled here so the user
                // can retry.
                btnBindPhone.setEnabled(true);
                break;
        }
    }

    @Override
    protected int setTitleId() {
        return R.string.title_bind_phone;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        btnSendCheckCode = (Button) findViewById(R.id.btn_send_check_code);
        btnBindPhone = (Button) findViewById(R.id.btn_bind_phone);
        etPhone = (EditText) findViewById(R.id.edit_phone);
        etCheckCode = (EditText) findViewById(R.id.edit_check_code);

        btnSendCheckCode.setOnClickListener(this);
        btnBindPhone.setOnClickListener(this);

        mLoadingDialog = new LoadingDialog(context);
        mPhoneHelper = new PhoneHelper(context);

        // Ali verify runs only for unregistered numbers. Its callback supplies the session id, and
        // the phone field is read again at that moment.
        aliVerifyHelper = new AliVerifyHelper(context, new OnReturnObjectClickListener() {
            @Override
            public void onClick(Object object) {
                String sessionId = (String) object;
                sendCheckCode(etPhone.getText().toString(), sessionId);
            }
        });
    }

    private void startCheckCodeTimer() {
        // The button stays disabled for the whole countdown; only the zero tick re-enables it.
        btnSendCheckCode.setEnabled(false);
        mWaitCheckCodeResume = true;
        mCheckCodeThread = new Thread() {
            // t lives in the thread object but is read and changed only inside runnables on the UI
            // thread; the worker just posts one tick per second.
            short t = CHECK_CODE_INTERVAL;

            @Override
            public void run() {
                super.run();
                while (mWaitCheckCodeResume) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A stop can happen between posting and running, so a stale tick
                                // must not touch the button.
                                if (!mWaitCheckCodeResume) {
                                    return;
                                }
                                btnSendCheckCode.setText("已发送" + t + "s");
                                // The label runs 60s, 59s down to 0s, about 61 ticks. On the zero
                                // tick the text is replaced by the send label at once, the counter
                                // is reset and the flag is cleared, so the worker exits after its
                                // current sleep.
                                if (t == 0) {
                                    t = CHECK_CODE_INTERVAL;
                                    mWaitCheckCodeResume = false;
                                    btnSendCheckCode.setBackgroundResource(R.drawable.so_redd4_90);
                                    btnSendCheckCode.setEnabled(true);
                                    btnSendCheckCode.setText("发送验证码");
                                } else {
                                    t--;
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

    private void stopCheckCodeTimer() {
        if (null != mCheckCodeThread) {
            mWaitCheckCodeResume = false;
            mCheckCodeThread.interrupt();
            mCheckCodeThread = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so pending ticks see the cleared flag and leave the views of the
        // destroyed screen alone.
        stopCheckCodeTimer();
    }

    private void sendCheckCode(String phone, String sessionId) {
        // Disabled until the request finishes: done hands control to the countdown, and onError
        // re-enables it.
        btnSendCheckCode.setEnabled(false);
        SummerParameter params = Const.getPostParameters();
        params.put("mobile", phone);
        params.put("platform", 1);
        params.put("scene", 3);
        params.put("sessionId", sessionId);
        params.putLog("发送验证码");
        EasyHttp.post(context, Server.SEND_MESSAGE, BaseResp.class, params, new RequestCallback<BaseResp>() {

            @Override
            public void done(BaseResp baseResp) {
                // Callbacks may arrive while the screen is closing, so views are updated only
                // while it is still alive.
                if (!isFinishing()) {
                    btnSendCheckCode.setBackgroundResource(R.drawable.so_greyca_45);
                    startCheckCodeTimer();
                }
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                if (!isFinishing()) {
                    btnSendCheckCode.setEnabled(true);
                    SUtils.makeToast(context, R.string.tip_send_fail);
                }
            }
        });
    }

    private void validatePhoneRegisterStatus(String phone) {
        btnSendCheckCode.setEnabled(false);
        mLoadingDialog.startLoading();
        mPhoneHelper.validatePhoneRegisterStatus(phone, new PhoneHelper.OnValidatePhoneRegisterResultListener() {

            @Override
            public void onValidatePhoneRegisterResult(boolean isRegistered, String err) {
                mLoadingDialog.cancelLoading();
                // A non-null err takes precedence over isRegistered, re-enabling send with a
                // failure toast.
                if (null != err) {
                    // -> 验证手机号失败
                    btnSendCheckCode.setEnabled(true);
                    SUtils.makeToast(context, R.string.tip_send_fail);
                } else if (isRegistered) {
                    // -> 该手机号已注册
                    btnSendCheckCode.setEnabled(true);
                    showRegistedDialog();
                } else {
                    // Send stays disabled here; the send request's failure or the end of the
                    // countdown re-enables it.
                    aliVerifyHelper.aliVerrify();
                }

                // Bind is disabled only when a registered number was reported; every other outcome
                // enables it, including an error.
                btnBindPhone.setEnabled(!isRegistered);
            }
        });
    }

    private void showRegistedDialog() {
        new CommonDialog.Builder(context).setTitle(R.string.tip_phone_registered)
                .setMessage(R.string.tip_phone_registered_desc)
                .setMessageGravity(Gravity.LEFT)
                .setLeftButton(R.string.btn_change_phone, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        etPhone.setText("");
                        dialog.dismiss();
                    }
                })
                .setRightButton(R.string.btn_login_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Logs out and broadcasts EXIST_APP with type 3. It then opens the main
                        // screen followed by the login screen, so login ends up on top.
                        new LoginHelper(context).logout();
                        Intent intent = new Intent("EXIST_APP");
                        intent.putExtra(JumpTo.TYPE_INT, 3);
                        sendBroadcast(intent);
                        JumpTo.getInstance().commonJump(context, MainActivity.class);
                        JumpTo.getInstance().commonJump(context, LoginActivity.class);
                    }
                })
                .show();
    }

    /**
     * 操作手机
     *
     * @param bind 绑定或解绑
     */
    private void operatePhone(String phone, String checkCode, boolean bind) {
        btnBindPhone.setEnabled(false);
        SummerParameter params = Const.getPostParameters();
        // Unbinding sends only the check code. Both paths share request code 0, so dealDatas and
        // dealErrors treat bind and unbind alike.
        if (bind) {
            params.put("mobile", phone);
        }
        params.put("checkCode", checkCode);
        params.putLog("<解绑 或 绑定> 手机");
        String s = bind ? Server.BIND_PHONE : Server.UNBIND_PHONE;
        requestData(0, BaseResp.class, params, s, true);
    }

    @Override
    public void onClick(View v) {
        if (v == btnSendCheckCode) {
            String phone = etPhone.getText().toString();
            // A malformed number is flagged on the field and no server call is made.
            if (!CheckUtil.isMobileNO(phone)) {
                etPhone.setError("请输入正确手机格式");
            } else {
                validatePhoneRegisterStatus(phone);
            }
        } else if (v == btnBindPhone) {
            String phone = etPhone.getText().toString();
            String checkCode = etCheckCode.getText().toString().trim();
            if (!CheckUtil.isMobileNO(phone)) {
                etPhone.setError("请输入正确手机格式");
            } else if (0 == checkCode.length()) {
                etCheckCode.setError("请输入验证码");
            } else {
                operatePhone(phone, checkCode, true);
            }
        }
    }
}
