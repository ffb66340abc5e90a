/*
 * Fetches the user's token by posting the common parameters to Server.GET_USER_TOKEN through
 * EasyHttp and parsing the reply as UserTokenResp. Every outcome is handed to the listener on the
 * UI thread through SThread. A null response or null datas becomes a failure carrying the
 * localized data-exception text. A request error becomes a failure carrying the server's message,
 * and anything else is a success carrying datas.
 */
package com.fx.hxq.ui.helper;

import android.content.Context;
import android.support.annotation.NonNull;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.mine.bean.UserTokenInfo;
import com.fx.hxq.ui.mine.bean.UserTokenResp;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SThread;

/**
 * 获取用户的token帮助类
 */
public class UserTokenHelper {

    private Context mContext;
    public UserTokenHelper(Context applicationContext) {
        // Only the application context is kept, so the helper holds no Activity; it is later used
        // to look up the failure string.
        mContext = applicationContext.getApplicationContext();
    }

    public void getToken(@NonNull final OnGetTokenListener listener) {
        SummerParameter parameter = Const.getPostParameters();
        EasyHttp.post(mContext, Server.GET_USER_TOKEN, UserTokenResp.class, parameter, new RequestCallback<UserTokenResp>() {
            @Override
            public void done(final UserTokenResp userTokenResp) {
                // The parameter is marked @NonNull, yet a null listener is still checked, and in
                // that case the response is dropped with no callback.
                if (listener != null){
                    if (userTokenResp == null || userTokenResp.getDatas() == null){
                        SThread.getIntances().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onGetTokenFail(UserTokenHelper.this.mContext.getString(R.string.tip_data_exception));
                            }
                        });
                    }else {
                        SThread.getIntances().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onGetTokenSuccess(userTokenResp.getDatas());
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(int errorCode, final String errorStr) {
                // errorCode is dropped; only the text reaches the listener.
                if (listener != null){
                    SThread.getIntances().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onGetTokenFail(errorStr);
                        }
                    });
                }
            }
        });
    }

    /**
     * Each done or onError of the request leads to exactly one of these calls, always on the UI
     * thread.
     */
    public interface OnGetTokenListener{
        void onGetTokenSuccess(UserTokenInfo userTokenInfo);

        void onGetTokenFail(String errorMsg);
    }
}
