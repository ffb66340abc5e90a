/*
 * Turns the inherited feedback form into a request to open a group for a named person. It adds a
 * name field with a live length counter. The parent's contact and content fields, send button,
 * `sendEnabled` flag and `resonContent` and `contactContent` values are reused. The parent is
 * expected to call checkName, changeSendStyle and send, and to pass the server reply to dealDatas.
 */
package com.fx.hxq.ui.group;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.AcFeedBack;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;

public class InviteRequestActivity extends AcFeedBack {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_name_limit)
    TextView tvNameLimit;
    String nameContent;

    /**
     * Sets the parent's message for an empty reason, then watches the name field so the counter
     * and send button update on every edit.
     */
    @Override
    protected void init() {
        resonToast = "原因不能为空";
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the trimmed length, so typing "  ab " shows "2/10".
                // nameContent stays null until the first edit.
                nameContent = editable.toString().trim();
                tvNameLimit.setText(nameContent.length() + "/10");
                // Passes the raw text, but changeSendStyle ignores its argument and reads all
                // three fields itself.
                changeSendStyle(editable.toString());
            }
        });
    }

    /**
     * Returning true means the name is missing. A toast is shown, and the parent is expected to
     * stop the send. TextUtils.isEmpty also catches the null that nameContent holds before any
     * typing.
     */
    @Override
    protected boolean checkName() {
        if (TextUtils.isEmpty(nameContent)) {
            SUtils.makeToast(context, "名称不能为空");
            return true;
        }
        return false;
    }

    @Override
    protected void changeSendStyle(String s) {
        // Checks the untrimmed text of contact, name and content. A name made only of spaces turns
        // the button on here, even though checkName will still reject it because it reads the
        // trimmed value.
        if (TextUtils.isEmpty(edtContact.getText().toString()) || TextUtils.isEmpty(edtName.getText().toString()) || TextUtils.isEmpty(edtContent.getText().toString())) {
            sendEnabled = false;
            btnSend.setTextColor(context.getResources().getColor(R.color.black88));
        } else {
            sendEnabled = true;
            btnSend.setTextColor(context.getResources().getColor(R.color.grey_33));
        }
    }

    /**
     * Runs after a successful submit. It clears only the contact field and shows the confirmation
     * dialog.
     */
    @Override
    protected void dealDatas(int requestCode, Object obj) {
        edtContact.setText("");
        BaseUtils.showReportDialog(context, "开通爱豆申请提交成功，火星阿达已经收到你的申请，谢谢关注哟");
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_invite_open_group;

    }

    @Override
    protected int setTitleId() {
        return R.string.title_invite_group;
    }

    @Override
    public void send() {
        // Caching is turned off so every submit reaches the server. The keys "contract" and
        // "platfrom" are sent exactly as written, with platform value 2.
        SummerParameter param = Const.getPostParameters();
        param.setDisableCache();
        param.put("content", resonContent);
        param.put("contract", contactContent);
        param.put("platfrom", 2);
        param.putLog("意见反馈");
        param.put("realname", nameContent);
        requestData(BaseResp.class, param, Server.SERVER + "user/xuserapply/commit", true);
    }
}
