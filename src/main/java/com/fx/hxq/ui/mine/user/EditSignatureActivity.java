/*
 * Reuses the nickname editor for the signature: init swaps the hint, a 20-character limit, the
 * "sign" parameter and the starting text, and unChecked lets an empty signature be saved. A
 * successful save goes to HxqUser.USER_SIGN.
 */
package com.fx.hxq.ui.mine.user;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;

/**
 * 功能：编辑签名
 */
public class EditSignatureActivity extends EditUserNameActivity {
    @Override
    protected void init() {
        super.init();
        EDIT_HINT = "请输入您的签名";
        MAX_LENGTH = 20;
        PARAM_TYPE = "sign";
        CUTIL_TYPE = "edit_signature";
        DEFALUT_CONTENT = HxqUser.USER_SIGN;
        unChecked = true;
    }

    @Override
    protected void setContent(String content) {
        HxqUser.USER_SIGN = content;
    }

    @Override
    protected int setTitleId() {
        return R.string.signature;
    }
}
