/*
 * Provides helpers for joining or leaving a circle through the follow endpoint, logging screen
 * views to a Piwik tracker, and applying a bundled font. addCircle checks login first and may ask
 * for confirmation through BoxUtil. isAddCircle then posts through HttpUtil and reports fixed
 * success or failure strings to the caller.
 */
package com.fx.hxq.ui.mine.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fx.hxq.MyApplication;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;

import org.piwik.sdk.Tracker;
import org.piwik.sdk.extra.TrackHelper;

public class PublicMethod {

    /**
     * attention is unboxed, so it must be non-null. If jumpToLogin returns true, the caller gets
     * onFail(null) and no request is sent.
     */
    public static void addCircle(final Context context, final int tag, String content, final Boolean attention, final String xUserId, final HttpRequestListener listener) {
        if (BaseUtils.jumpToLogin(context)) {
            if (listener != null) {
                listener.onFail(null);
            }
            return;
        }
        // Tag 1 sends the request straight away and tag 2 asks for confirmation first. Any other
        // tag does nothing and never calls the listener.
        if (tag == 1) {
            isAddCircle(context, tag, attention, xUserId, listener);
        } else if (tag == 2) {
            // The confirm label follows attention: join when true, leave when false.
            BoxUtil.showConfirmDialog(context, attention ? "加入圈子" : "退出圈子", "取消", "", content, new BoxUtil.OnConfirmDialogClickListener() {
                @Override
                public void onConfirmClick() {
                    isAddCircle(context, tag, attention, xUserId, listener);
                }

                @Override
                public void onCancelClick() {
                    if (listener != null)
                        listener.onFail(null);
                }
            });
        }
    }

    /**
     * 是否关注
     */
    private static void isAddCircle(final Context context, final int tag, final boolean attention, String xUserId, final HttpRequestListener listener) {
        SummerParameter params = Const.getPostParameters();
        params.put("attention", attention);
        params.put("xUserId", xUserId);
        params.putLog("是否关注");
        // Sent without a loading dialog. HttpUtil has already shown any server error before the
        // failure reaches this callback.
        HttpUtil.postRequest(context, Server.IS_FOLLOW, params, BaseResp.class, false, new HttpRequestListener() {
            @Override
            public void onComplete(Object object) {
                // The toast is shown only for tag 2, the confirmed join or leave.
                if (tag == 2) {
                    SUtils.makeToast(context, attention ? "加入成功" : "退出成功");
                }
                if (listener != null) {
                    listener.onComplete("请求成功");
                }
            }

            @Override
            public void onFail(Object object) {
                if (listener != null) {
                    listener.onFail("请求失败");
                }
            }
        });
    }

    /**
     * 统计页面访问
     */
    public static void piwikStatistics(Context context) {
        // Does nothing when no tracker is set. The screen path and title use the context's simple
        // class name, e.g. "screen/MainActivity".
        Tracker tracker = MyApplication.mPiwikTracker;
        if (tracker != null) {
            TrackHelper.track().screen("火星圈/screen/" + context.getClass().getSimpleName()).title("screen/" + context.getClass().getSimpleName()).with(tracker);
        }
    }

    /**
     * 设置字体
     */
    public static void setTypeface(Context context, View mView, int tag) {
        // Loads the font from assets on every call. Tag 1 casts the view to Button, tag 2 to
        // TextView, and any other tag leaves the view unchanged.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/mini_fonts.TTF");
        if (tag == 1) {
            ((Button) mView).setTypeface(tf);
        } else if (tag == 2) {
            ((TextView) mView).setTypeface(tf);
        }
    }

}
