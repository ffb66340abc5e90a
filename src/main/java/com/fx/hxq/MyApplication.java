package com.fx.hxq;

import android.app.Application;

import com.fx.hxq.ui.mine.chat.IMHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.piwik.sdk.Tracker;

/**
 * The app's Application: the process-wide instance (getIntance), the WeChat API registered with
 * the app id, the analytics tracker and the chat client's set-up.
 */
public class MyApplication extends Application {
    /**
     * The WeChat app id the WeChat API is registered with (sign-in, share, pay).
     */
    public static final String API_ID = "YOUR_WX_APP_ID";

    public static IWXAPI mWxApi;
    public static Tracker mPiwikTracker;

    private static MyApplication instance;

    public static MyApplication getIntance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mWxApi = WXAPIFactory.createWXAPI(this, API_ID, false);
        mWxApi.registerApp(API_ID);
        mPiwikTracker = new Tracker();
        IMHelper.getInstance().init(this);
    }
}
