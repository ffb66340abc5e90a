/*
 * Collects a real name and an ID number and submits them for identity verification. Two text
 * watchers keep the submit button disabled until both fields hold text. Submit first checks the ID
 * format locally, then posts both values through the base class's requestData. The result comes
 * back through dealDatas or dealErrors under REQUEST_CERTIFICATION. The protocol link opens an
 * agreement page in WebActivity.
 */
package com.fx.hxq.ui.mine.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.fx.hxq.view.StateButton;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

public class CertificationActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.btn_submit)
    StateButton btnSubmit;
    @BindView(R.id.edt_id)
    EditText edtId;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    /**
     * Request code given to requestData and matched again in dealDatas, which is how the base
     * class routes the response back to this screen.
     */
    final int REQUEST_CERTIFICATION = 0;

    @Override
    protected int setTitleId() {
        return R.string.user_certification;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initData() {
        // Starts disabled because both fields begin empty; only the watchers below can enable it.
        btnSubmit.setEnabled(false);
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher passes its own new text and reads the other field live, so the
                // button always reflects both current values.
                changeSendStyle(s.toString(), edtId.getText().toString());
            }
        });
        edtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeSendStyle(s.toString(), edtName.getText().toString());
            }
        });
    }

    /**
     * The order of the two arguments does not matter: ("", "abc") and ("abc", "") both disable the
     * button, and only two non-empty strings enable it.
     */
    protected void changeSendStyle(String s, String content) {
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(content)) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_CERTIFICATION:
                SUtils.makeToast(context, "实名认证成功");
                break;
        }
    }

    @OnClick({R.id.btn_submit, R.id.tv_protocol})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                requestCertification();
                break;
            case R.id.tv_protocol:
                JumpTo.getInstance().commonJump(context, WebActivity.class, Server.withMain("account/identification/trade-index-agreement"));
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
        SUtils.makeToast(context, errString);
    }

    private void requestCertification() {
        // Requires exactly 17 digits followed by one letter or digit, 18 characters in all.
        // Seventeen digits ending in X pass. Seventeen characters, or a letter among the first
        // seventeen, fail with a toast and send no request.
        if (!edtId.getText().toString().matches("^[0-9]{17}[a-zA-Z0-9]{1}$")) {
            SUtils.makeToast(context, "身份证格式不正确，请查证后再输入");
        } else {
            SummerParameter parameter = Const.getPostParameters();
            parameter.put("idCard", edtId.getText().toString());
            parameter.put("name", edtName.getText().toString());
            parameter.putLog("提交实名认证");
            requestData(REQUEST_CERTIFICATION, BaseResp.class, parameter, Server.with("user/identity/check"), true);
        }
    }
}
