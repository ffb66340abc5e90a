/*
 * Shows the end page after a phone change, titled as a modification or as a first binding
 * depending on the KEY_MODIFY extra; its confirm button goes to AccountSettingActivity.
 */
package com.fx.hxq.ui.mine.account;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.view.StateButton;
import com.talrarel.helper.utils.JumpTo;

public class PhoneModifyCompleteActivity extends BaseActivity {

    public static final String KEY_MODIFY = "KEY_MODIFY";

    @BindView(R.id.btn_confirm)
    StateButton btnConfirm;
    private boolean mModify;

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_phone_modify_complete;
    }

    @Override
    protected void initData() {
        // The default is true, so a missing extra gives the modification title;
        // ModifyPhoneActivity sends false when no previous number existed.
        mModify = getIntent().getBooleanExtra(KEY_MODIFY, true);
        setTitle(mModify ? R.string.title_modify_phone : R.string.title_bind_phone);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        JumpTo.getInstance().commonJump(context, AccountSettingActivity.class);
    }
}
