/*
 * Asks the server whether a mobile number is already registered and reports the answer through a
 * one-method listener. A request is sent only when a listener is supplied. Each callback is
 * dropped if the context is an Activity that is finishing. Every failure path reports false
 * together with an error text, so callers must check the message to tell "not registered" apart
 * from "could not tell".
 */
package com.fx.hxq.ui.mine.account;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.fx.hxq.R;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;

/**
 * 手机号码帮助类
 */

public class PhoneHelper {

    public interface OnValidatePhoneRegisterResultListener {
        /**
         * registed is true only for a confirmed registration; errorMsg is null for a clean answer
         * and set whenever the answer could not be read.
         */
        void onValidatePhoneRegisterResult(boolean registed, String errorMsg);
    }

    private Context mContext;

    public PhoneHelper(Context context) {
        mContext = context;
    }

    /**
     * 手机号码是否注册过
     */
    public void validatePhoneRegisterStatus(String phone, final OnValidatePhoneRegisterResultListener validateResultListener) {
        // With a null listener nothing is sent, since nothing could receive the answer.
        if (validateResultListener != null) {
            SummerParameter parameter = Const.getPostParameters();
            parameter.put("mobile", phone);
            EasyHttp.post(mContext, Server.VALIDATE_PHONE, BaseResp.class, parameter, new RequestCallback<BaseResp>() {
                @Override
                public void done(BaseResp result) {
                    // A context that is not an Activity is always accepted; an Activity is
                    // accepted only while it is not finishing.
                    if (validateResultListener != null && (!(mContext instanceof Activity) || !((Activity) mContext).isFinishing())) {
                        if (result == null || result.getDatas() == null) {
                            validateResultListener.onValidatePhoneRegisterResult(false, mContext.getString(R.string.tip_data_exception));
                        } else {
                            JSONObject jsonObject = JSONObject.parseObject(result.getDatas().toString());
                            if (jsonObject != null) {
                                // fastjson's getString turns the value into a string, so either a
                                // JSON boolean true or the string "true" counts as registered; any
                                // other value means not registered, with no error.
                                String status = jsonObject.getString("exists"); //用户是否存在
                                if (status != null) {
                                    if (status.equals("true")) {
                                        validateResultListener.onValidatePhoneRegisterResult(true, null);
                                    } else {
                                        validateResultListener.onValidatePhoneRegisterResult(false, null);
                                    }
                                } else {
                                    // A missing exists key is reported as a data error rather than
                                    // as not registered.
                                    validateResultListener.onValidatePhoneRegisterResult(false, mContext.getString(R.string.tip_data_exception));
                                }
                            } else {
                                validateResultListener.onValidatePhoneRegisterResult(false, mContext.getString(R.string.tip_data_exception));
                            }
                        }
                    }
                }

                @Override
                public void onError(int code, String errorMsg) {
                    if (validateResultListener != null && (!(mContext instanceof Activity) || !((Activity) mContext).isFinishing())) {
                        // Network and server errors pass their own message through with a false
                        // result.
                        validateResultListener.onValidatePhoneRegisterResult(false, errorMsg);
                    }
                }
            });
        }
    }

}
