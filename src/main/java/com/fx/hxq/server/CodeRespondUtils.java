package com.fx.hxq.server;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.utils.SUtils;

/**
 * Reacts to a server answer code: "0" is success and needs nothing; "97" means the session is no
 * longer valid, so the user id is cleared and the login screen is opened; any other code of a
 * response shows the server's message.
 */
public class CodeRespondUtils {
    public static final String CODE_SUCCESS = "0";
    public static final String CODE_NOT_LOGIN = "97";

    public CodeRespondUtils(Context context, BaseResp resp) {
        if (resp != null) {
            if (!handleCode(context, resp.getCode())) {
                String message = resp.getMessage();
                if (!TextUtils.isEmpty(message)) {
                    SUtils.makeToast(context, message);
                }
            }
        }
    }

    public CodeRespondUtils(Context context, String code) {
        handleCode(context, code);
    }

    /**
     * Returns true when the code needed no message: success, or the login case handled here.
     */
    public static boolean handleCode(Context context, String code) {
        if (code == null || CODE_SUCCESS.equals(code)) {
            return true;
        }
        if (CODE_NOT_LOGIN.equals(code)) {
            HxqUser.USER_ID = 0;
            if (context instanceof Activity) {
                BaseUtils.jumpToLogin(context);
            }
            return true;
        }
        return false;
    }
}
