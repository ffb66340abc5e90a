/*
 * Fetches the user's quiz rank profile from the server and forwards the parsed AskUserInfo to one
 * registered listener. Callers set the listener and then call loadData with a type value. The
 * response is delivered to dealDatas under REQUEST_USER_INFO.
 */
package com.fx.hxq.ui.ask;

import android.content.Context;

import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.AskUserInfo;
import com.fx.hxq.ui.base.CommonHelper;
import com.talrarel.helper.server.SummerParameter;

/**
 * @ClassName: RequestAskUserHelper
 */

public class RequestAskUserHelper extends CommonHelper {
    final int REQUEST_USER_INFO = 0;
    OnReturnAskUserListener onReturnAskUserListener;

    public RequestAskUserHelper(Context context) {
        super(context);
    }

    public void loadData(int type) {
        SummerParameter parameter = Const.getPostParameters();
        // The type argument is forwarded unchanged as the "type" parameter of the rank request.
        parameter.put("type", type);
        parameter.putLog("获取问答用户资料");

        requestData(REQUEST_USER_INFO, AskUserInfo.class, parameter, Server.SERVER + "qus/user/getRank", true);
    }

    @Override
    protected void handleMsg(int position, Object object) {

    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // With no listener set, the response is dropped, so the listener must be registered before
        // the response arrives.
        if (onReturnAskUserListener != null) {
            onReturnAskUserListener.dealDatas((AskUserInfo) obj);
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {

    }

    public OnReturnAskUserListener getOnReturnAskUserListener() {
        return onReturnAskUserListener;
    }

    public void setOnReturnAskUserListener(OnReturnAskUserListener onReturnAskUserListener) {
        this.onReturnAskUserListener = onReturnAskUserListener;
    }

    /**
     * Single callback that receives the parsed profile from the rank request.
     */
    public interface OnReturnAskUserListener {
        void dealDatas(AskUserInfo obj);
    }
}
