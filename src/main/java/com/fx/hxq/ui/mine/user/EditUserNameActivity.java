/*
 * Edits one user profile text field, the nickname by default, and saves it to the server. initData
 * first calls init, the hook subclasses use to replace the protected settings, then applies hint,
 * length limit and starting text and wires the save button. Saving strips every space, rejects
 * empty text unless unChecked is set, keeps the sent text in lastContent and posts it under
 * PARAM_TYPE; on success dealDatas passes lastContent to setContent, which stores it locally, then
 * closes with RESULT_OK.
 */
package com.fx.hxq.ui.mine.user;

import android.text.Editable;
import android.text.InputFilter;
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
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;

/**
 * 功能：编辑用户昵称
 */
public class EditUserNameActivity extends BaseActivity {
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.edt_content)
    EditText edtContent;
    /**
     * These protected settings are read only after init() has run in initData, so subclasses must
     * assign them in init().
     */
    protected String EDIT_HINT = "请输入您的昵称";
    protected int MAX_LENGTH = 12;
    protected String CUTIL_TYPE = "edit_name";
    protected String PARAM_TYPE = "realName";
    /**
     * Captured when the activity object is created, so it holds the nickname at that moment;
     * subclasses replace it in init().
     */
    protected String DEFALUT_CONTENT = HxqUser.USER_NAME;
    Button btnSend;
    boolean sendEnabled = false;
    /**
     * When true, empty input may be saved and the save button's colour no longer follows the text.
     */
    protected boolean unChecked = false;
    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // lastContent is the space-stripped text sent in loadData, so the local copy matches what
        // the server received rather than what is on screen.
        setContent(lastContent);
        edtContent.setText("");
        SUtils.makeToast(context, "修改成功");
        setResult(RESULT_OK);
        finish();
    }

    protected void setContent(String content) {
        HxqUser.USER_NAME = content;
        Logs.i("content:" + content);
    }

    @Override
    protected int setTitleId() {
        return R.string.mine_nickname;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initData() {
        init();
        edtContent.setHint(EDIT_HINT);
        lastContent = DEFALUT_CONTENT;
        SUtils.setNotEmptText(edtContent, DEFALUT_CONTENT);
        // Counts the starting text against the limit, so "Tom" with a limit of 12 shows "3/12"; a
        // null starting value counts as 0.
        tvLimit.setText((lastContent == null ? 0 : lastContent.length()) + "/" + MAX_LENGTH);
        btnSend = (Button) findViewById(R.id.btn_right);
        btnSend.setText("保存");
        // sendEnabled starts false, so the save button begins greyed; the click handler still
        // calls loadData, where the emptiness check lives.
        if (!sendEnabled) {
            btnSend.setTextColor(context.getResources().getColor(R.color.black88));
        }
        btnSend.setVisibility(View.VISIBLE);
        SUtils.clickTransColor(btnSend);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick(CUTIL_TYPE);
                loadData();
            }
        });
        // The same MAX_LENGTH as the counter, so typing stops at the limit and the counter never
        // passes it, for example 20/20 for a signature.
        InputFilter[] filters = {new InputFilter.LengthFilter(MAX_LENGTH)};
        edtContent.setFilters(filters);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvLimit.setText(s.toString().length() + "/" + MAX_LENGTH);
                changeSendStyle(s.toString());
            }
        });
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
        super.dealErrors(requstCode, requestType, errString, requestCode);
        SUtils.makeToast(context, errString);
    }

    @Override
    protected void loadData() {
        // Every space is removed, not just the ends: "a b c" is saved as "abc", and text of only
        // spaces becomes empty.
        String content = edtContent.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(content) && !unChecked) {
            SUtils.makeToast(context, "内容不能为空");
            return;
        }
        lastContent = content;
        SummerParameter params = Const.getPostParameters();
        params.setDisableCache();
        params.put(PARAM_TYPE, content);
        params.putLog("修改用户信息");
        requestData(BaseResp.class, params, Server.SERVER + "user/home/updateUserInfo", true);
    }

    String lastContent;

    /**
     * Grey text for empty input and dark text otherwise; skipped entirely when unChecked is set,
     * since empty is then allowed.
     */
    private void changeSendStyle(String s) {
        if (!unChecked) {
            if (TextUtils.isEmpty(s)) {
                sendEnabled = false;
                btnSend.setTextColor(context.getResources().getColor(R.color.black88));
            } else {
                sendEnabled = true;
                btnSend.setTextColor(context.getResources().getColor(R.color.grey_33));
            }
        }
    }

    /**
     * Empty by default, so the nickname settings above stay in force.
     */
    protected void init() {
    }
}
