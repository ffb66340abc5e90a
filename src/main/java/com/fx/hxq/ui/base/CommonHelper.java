package com.fx.hxq.ui.base;

import android.content.Context;

import com.talrarel.helper.server.SummerParameter;

/**
 * A helper bound to a Context that sends requests like the screens do: answers come to dealDatas,
 * failures (no answer, or a failure code) to dealErrors.
 */
public abstract class CommonHelper extends CommonBaseHelper {
    protected Context context;
    protected BaseHelper baseHelper;

    public CommonHelper(Context context) {
        super();
        this.context = context;
        baseHelper = new BaseHelper(context, myHandler);
    }

    public void requestData(int requestCode, Class<?> clazz, SummerParameter parameter, String url,
                            boolean isPost) {
        baseHelper.requestData(requestCode, clazz, parameter, url, isPost);
    }

    @Override
    void onRequestData(int requestCode, Object obj) {
        dealDatas(requestCode, obj);
    }

    @Override
    void onRequestError(int requestCode, String requestType, String errString, boolean isCode) {
        dealErrors(requestCode, requestType, errString, isCode);
    }

    protected abstract void dealDatas(int requestCode, Object obj);

    /**
     * requestType is the server's code (isCode true) or "-1" when no answer came (isCode false).
     */
    protected abstract void dealErrors(int requestCode, String requestType, String errString, boolean isCode);
}
