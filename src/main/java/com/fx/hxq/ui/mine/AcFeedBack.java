/*
 * Runs a feedback screen where the user types feedback text and a contact. The title bar's right
 * button is then used to send both to the feedback endpoint. Text watchers on both fields call
 * changeSendStyle, so the button colour follows the current contents of the two fields.
 * sendFeedBack reads both fields, removes their spaces, checks them and sets the fastEnable latch
 * before send posts them. dealDatas or dealErrors clears the latch when the request ends. init and
 * checkName are empty hooks: a subclass can override them to add setup or, by returning true from
 * checkName, to stop a send.
 */
package com.fx.hxq.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;

public class AcFeedBack extends BaseActivity {

    /**
     * 是否可以点击
     */
    protected boolean sendEnabled = false;

    /**
     * 发送按钮
     */
    protected android.widget.Button btnSend;

    /**
     * 反馈内容
     */
    protected String resonContent;

    /**
     * Contact text that sendFeedBack stores with all spaces removed; send posts it under the
     * "contract" key.
     */
    protected String contactContent;

    @BindView(R.id.edt_content)
    protected EditText edtContent;

    @BindView(R.id.edt_contact)
    protected EditText edtContact;

    @BindView(R.id.tv_limit)
    TextView tvLimit;

    /**
     * 反馈提示
     */
    protected String resonToast = "反馈内容不能为空";

    /**
     * 防止快速点击
     */
    boolean fastEnable;
    @BindView(R.id.tv_wecha)
    TextView tvWechat;

    LoadingDialog loadingDialog;

    @Override
    protected int setTitleId() {
        return R.string.feedback;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        //发送
        btnSend = (android.widget.Button) findViewById(R.id.btn_right);
        // The button starts in black88, the same colour changeSendStyle uses when either field is
        // empty.
        btnSend.setTextColor(context.getResources().getColor(R.color.black88));
        btnSend.setVisibility(View.VISIBLE);
        SUtils.clickTransColor(btnSend);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click event is logged on every tap, even when a check in sendFeedBack then
                // rejects the send.
                CUtils.onClick("feebback_send", HxqUser.USER_ID);
                sendFeedBack();
            }
        });

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length, spaces included, over 100, e.g. 42 characters
                // give "42/100"; nothing here stops typing past 100.
                tvLimit.setText(s.toString().length() + "/100");
                changeSendStyle(s.toString());
            }
        });

        // Highlights part of the prompt sentence in red_d4.
        STextUtils.setSpannableView("你也可以添加微信号“sample1”，直接向小编说出你的建议哦", tvWechat, 10, 17, getResColor(R.color.red_d4));

        edtContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the content field's text, so the button state depends on both fields
                // whichever one changed.
                changeSendStyle(edtContent.getText().toString());
            }
        });
        init();
    }

    protected void init() {

    }

    /**
     * 发送反馈
     */
    public void sendFeedBack() {
        // When a subclass's checkName returns true, the send stops before any field is read.
        if (checkName()) {
            return;
        }
        this.resonContent = edtContent.getText().toString();
        // Every ASCII space is removed, inner ones too, so "a b" is sent as "ab" and text made
        // only of spaces counts as empty; tabs and newlines stay.
        resonContent = resonContent.replaceAll(" ", "");

        if (TextUtils.isEmpty(resonContent)) {
            SUtils.makeToast(context, resonToast);
            return;
        }

        this.contactContent = edtContact.getText().toString();
        contactContent = contactContent.replaceAll(" ", "");
        if (TextUtils.isEmpty(contactContent)) {
            SUtils.makeToast(context, "联系方式不能为空");
            return;
        }

        // Latch against fast repeat taps: it is set before send() and cleared only in dealDatas or
        // dealErrors, so a second tap during a request does nothing.
        if (fastEnable) {
            return;
        }
        fastEnable = true;
        loadingDialog = new LoadingDialog(context);
        send();
    }

    protected boolean checkName() {
        return false;
    }

    public void send() {
        SummerParameter params = Const.getPostParameters();

        params.setDisableCache();
        params.put("content", resonContent);
        params.put("contract", contactContent);
        params.put("platfrom", 2);
        params.putLog("意见反馈");

        // The outcome arrives in dealDatas on success or in dealErrors on failure; both clear
        // fastEnable.
        requestData(BaseResp.class, params, Server.FEEDBACK, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        fastEnable = false;

        // Only the contact field is cleared; its watcher then runs changeSendStyle, which turns
        // the button back to black88 because contact is now empty.
        edtContact.setText("");
        TipDialog tipDialog = new TipDialog(context, R.layout.dialog_hxq2, new TipDialog.DialogAfterClickListener() {
            @Override
            public void onSure() {
                // Confirming the dialog closes the screen; cancelling leaves it open with the
                // feedback text still filled in.
                AcFeedBack.this.finish();
            }

            @Override
            public void onCancel() {

            }
        });
        tipDialog.setContent(getString(R.string.feedback_content));
        tipDialog.setTitle(getString(R.string.feedback_title));
        tipDialog.show();

    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean isCode) {
        super.dealErrors(requstCode, requestType, errString, isCode);
        // The server's error text is shown, and the latch is cleared so the user can tap send
        // again.
        SUtils.makeToast(context, errString);
        fastEnable = false;
    }

    /**
     * Checks the raw text, so a field holding only spaces still turns the button grey_33 here even
     * though sendFeedBack would reject it.
     */
    protected void changeSendStyle(String content) {
        if (!TextUtils.isEmpty(content) && (!TextUtils.isEmpty(edtContact.getText().toString()))) {
            sendEnabled = true;
            btnSend.setTextColor(context.getResources().getColor(R.color.grey_33));
        } else {
            sendEnabled = false;
            btnSend.setTextColor(context.getResources().getColor(R.color.black88));
        }

    }
}
