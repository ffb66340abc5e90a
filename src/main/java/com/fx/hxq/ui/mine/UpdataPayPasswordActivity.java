/*
 * Changes the pay password with an SMS check code. On start the screen loads the account's phone
 * number, keeping the full number in text_phone's tag and showing a masked copy. A tap on the send
 * button starts the AliVerifyHelper check; its callback stores the session id and requests the
 * code. The button's tag acts as a busy flag: "1" while a request or countdown is running, and
 * reset on failure or when the countdown ends. The submit button checks both fields and then posts
 * the code and new password, closing the screen on success.
 */
package com.fx.hxq.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.AliVerifyHelper;
import com.fx.hxq.ui.mine.bean.MyInfo;
import com.fx.hxq.ui.mine.bean.MyInfoResp;
import com.fx.hxq.ui.mine.util.HttpRequestListener;
import com.fx.hxq.ui.mine.util.HttpUtil;
import com.talrarel.helper.listener.OnReturnObjectClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;

public class UpdataPayPasswordActivity extends BaseActivity implements View.OnClickListener {

    private Button btn_send_check_code, btn_bind_phone;
    private EditText edit_password, edit_check_code;
    /**
     * Countdown read and decremented only by the UI runnable. It is set back to 60 when it
     * reaches 0.
     */
    int seconds = 60;
    private TextView text_phone;

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    protected int setTitleId() {
        return R.string.title_updata_pay_password;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_updata_pay_password;
    }

    @Override
    protected void initData() {
        setByIdAndListener();
        getPhone();
        // The verification callback delivers the session id as an Object; the code request goes
        // out only after this callback.
        aliVerifyHelper = new AliVerifyHelper(context, new OnReturnObjectClickListener() {
            @Override
            public void onClick(Object object) {
                sessionId = (String) object;
                sendCheckCode();
            }
        });
    }

    private void setByIdAndListener() {
        btn_send_check_code = (Button) findViewById(R.id.btn_send_check_code);
        btn_bind_phone = (Button) findViewById(R.id.btn_bind_phone);
        edit_password = (EditText) findViewById(R.id.edit_password);
        edit_check_code = (EditText) findViewById(R.id.edit_check_code);
        text_phone = (TextView) findViewById(R.id.text_phone);

        // The empty initial tag lets the first tap through the equals("1") test in onClick.
        btn_send_check_code.setTag("");
        btn_send_check_code.setOnClickListener(this);
        btn_bind_phone.setOnClickListener(this);
    }

    AliVerifyHelper aliVerifyHelper;
    String sessionId;

    private void sendCheckCode() {
        // Until getPhone has filled the tag there is no number to send, so the button is released
        // for another try.
        if (text_phone.getTag() == null) {
            btn_send_check_code.setTag("发送验证码");
            return;
        }
        SummerParameter params = Const.getPostParameters();
        params.put("mobile", text_phone.getTag().toString());
        params.put("platform", 1);
        params.put("scene", 3);
        params.put("sessionId", sessionId);

        params.putLog("发送验证码");
        HttpUtil.postRequest(context, Server.SEND_MESSAGE, params, BaseResp.class, true, new HttpRequestListener() {
            @Override
            public void onComplete(Object object) {
                SUtils.makeToast(context, "发送成功，注意查收");
                btn_send_check_code.setBackgroundResource(R.drawable.so_greyca_45);
                // On success the tag stays "1", so further taps are ignored until the countdown
                // resets it.
                set60S();
            }

            @Override
            public void onFail(Object object) {
                btn_send_check_code.setTag("发送验证码");
            }
        });
    }

    private void set60S() {
        // A worker thread wakes once per second and posts a tick to the UI thread, where all reads
        // and changes of seconds happen. isWaiting is volatile because the UI thread clears it and
        // the worker thread reads it. Starting from 60, the label runs "60s" down to "0s", and the
        // tick that shows 0 resets everything and ends the loop.
        new Thread() {
            volatile boolean isWaiting = true;

            @Override
            public void run() {
                super.run();
                while (isWaiting) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Ticks already queued when the countdown finished do nothing.
                                if (!isWaiting) {
                                    return;
                                }
                                btn_send_check_code.setBackgroundResource(R.drawable.so_greyca_45);
                                btn_send_check_code.setText("已发送" + seconds + "s");
                                if (seconds == 0) {
                                    seconds = 60;
                                    isWaiting = false;
                                    btn_send_check_code.setTag("发送验证码");
                                    btn_send_check_code.setText("发送验证码");
                                    btn_send_check_code.setBackgroundResource(R.drawable.so_redd4_90);
                                } else {
                                    seconds--;
                                }
                            }
                        });
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }.start();
    }

    private void getPhone() {
        SummerParameter params = Const.getPostParameters();
        params.putLog("获取手机");
        HttpUtil.postRequest(context, Server.GET_PHONE, params, MyInfoResp.class, false, new HttpRequestListener() {
            @Override
            public void onComplete(Object object) {
                MyInfo myInfo = ((MyInfoResp) object).getDatas();
                // The full number goes into the tag for sendCheckCode; only the masked text is
                // shown.
                text_phone.setTag(myInfo.getPhone());
                // Masks the middle four of eleven digits, for example 12345678901 becomes
                // 123****8901; text without such a run is shown unchanged.
                text_phone.setText(myInfo.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }

            @Override
            public void onFail(Object object) {
            }
        });
    }


    private void updataPassword() {
        SummerParameter params = Const.getPostParameters();
        // Both values are sent untrimmed, although onClick checks them after trimming.
        params.put("checkCode", edit_check_code.getText().toString());
        params.put("newPwd", (edit_password.getText().toString()));
        params.putLog("获取手机");
        HttpUtil.postRequest(context, Server.UPDATA_PAY_PASSWORD, params, BaseResp.class, false, new HttpRequestListener() {
            @Override
            public void onComplete(Object object) {
                SUtils.makeToast(UpdataPayPasswordActivity.this, "修改成功");
                finish();
            }

            @Override
            public void onFail(Object object) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == btn_send_check_code) {
            // Any tag other than "1" starts a new verification and marks the button busy at once,
            // which blocks repeated taps.
            if (!btn_send_check_code.getTag().equals("1")) {
                aliVerifyHelper.aliVerrify();
                btn_send_check_code.setTag("1");
            }

        } else if (v == btn_bind_phone) {
            // The check code is checked before the password, and each error is shown on its own
            // field.
            if (edit_check_code.getText().toString().trim().length() == 0) {
                edit_check_code.setError("请输入验证码");
            } else if (edit_password.getText().toString().trim().length() == 0) {
                edit_password.setError("请输入新密码");
            } else {
                updataPassword();
            }

        }
    }
}
