package com.fx.hxq.ui.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fx.hxq.resp.BaseResp;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LoadingDialog;

import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The request engine shared by the Base* classes and the helpers. A request goes out through
 * EasyHttp; its answer comes back to the owner's Handler as messages:
 * <ul>
 * <li>-1: the request failed (no answer or an answer that could not be read); arg1 = request code,
 * obj = the error text.</li>
 * <li>-2: an answer; arg1 = request code, obj = a BaseResp whose code is not success (a failure the
 * owner passes to dealErrors), or the parsed data (the response bean itself for a BaseResp class,
 * otherwise the "datas" field as a List or as one object of the bean class).</li>
 * <li>-3: the request ended, either way.</li>
 * <li>-4: like -2, but the stored answer of a cached request, sent before the network answer.</li>
 * </ul>
 */
public class BaseHelper {
    /**
     * When set (a debug switch on the main page), requests whose parameter asks for virtual data
     * are answered from this asset file when it holds an answer for the url.
     */
    public static String VITURAL_DATA;

    public static final int MSG_FAILURE = -1;
    public static final int MSG_RESPONSE = -2;
    public static final int MSG_FINISH = -3;
    public static final int MSG_CACHED = -4;

    public static final String SUCCESS_CODE = "0";
    /**
     * The error type passed to dealErrors when no answer was read.
     */
    public static final String NET_ERROR_TYPE = "-1";

    /**
     * Answers of cached requests, by url and request code, kept for the life of the process.
     */
    private static final Map<String, String> CACHE = new HashMap<String, String>();

    private Context context;
    private Handler handler;
    private LoadingDialog loadingDialog;
    private boolean showLoading = true;
    private int runningCount;
    /**
     * Codes of the requests sent and not answered yet.
     */
    private final Set<Integer> runningCodes = new HashSet<Integer>();
    private long handleTime;

    public BaseHelper(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * The context (e.g. a fragment's activity once it is attached).
     */
    void setContext(Context context) {
        this.context = context;
    }

    /**
     * Whether requests show the loading dialog.
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * Whether a request with this code was sent and has not been answered yet.
     */
    public boolean isRunning(int requestCode) {
        return runningCodes.contains(requestCode);
    }

    public void cancelLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancelLoading();
        }
    }

    /**
     * The server time (handleTime) of the last answer read.
     */
    public long getHandleTime() {
        return handleTime;
    }

    /**
     * Sends a POST request (isPost false sends a GET).
     */
    public void requestData(int requestCode, Class<?> clazz, SummerParameter parameter, String url,
                            boolean isPost) {
        requestData(requestCode, clazz, parameter, url, isPost, false);
    }

    /**
     * Sends the request after delayMillis.
     */
    public void requestData(final int requestCode, int delayMillis, final Class<?> clazz,
                            final SummerParameter parameter, final String url, final boolean isPost) {
        if (delayMillis <= 0) {
            requestData(requestCode, clazz, parameter, url, isPost);
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(requestCode, clazz, parameter, url, isPost);
            }
        }, delayMillis);
    }

    /**
     * isCache: the last answer of this url and code is delivered first (message -4), and a
     * successful answer is stored for the next time.
     */
    public void requestData(final int requestCode, final Class<?> clazz, SummerParameter parameter,
                            final String url, boolean isPost, boolean cache) {
        if (parameter == null) {
            parameter = new SummerParameter();
        }
        final boolean isCache = cache && !parameter.isDisableCache();
        final String cacheKey = url + "#" + requestCode;
        if (isCache) {
            String cached = CACHE.get(cacheKey);
            if (cached != null) {
                try {
                    Object data = parse(cached, clazz);
                    if (!(data instanceof BaseResp) || isSuccess((BaseResp) data)) {
                        send(MSG_CACHED, requestCode, data);
                    }
                } catch (Exception e) {
                    CACHE.remove(cacheKey);
                }
            }
        }
        if (VITURAL_DATA != null && parameter.isVirtualData()) {
            String virtual = readVirtualData(url);
            if (virtual != null) {
                deliver(virtual, clazz, requestCode, false);
                send(MSG_FINISH, requestCode, null);
                return;
            }
        }
        final boolean toastDisabled = parameter.isDisableToast();
        if (showLoading) {
            startLoading();
        }
        runningCount++;
        runningCodes.add(requestCode);
        RequestCallback<String> callback = new RequestCallback<String>() {
            @Override
            public void done(String result) {
                requestEnded(requestCode);
                if (deliver(result, clazz, requestCode, toastDisabled) && isCache) {
                    CACHE.put(cacheKey, result);
                }
                send(MSG_FINISH, requestCode, null);
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                requestEnded(requestCode);
                Logs.i("request failed: " + url + " " + errorCode + " " + errorStr);
                send(MSG_FAILURE, requestCode, errorStr, toastDisabled);
                send(MSG_FINISH, requestCode, null);
            }
        };
        if (isPost) {
            EasyHttp.post(context, url, String.class, parameter, callback);
        } else {
            EasyHttp.get(context, url, String.class, parameter, callback);
        }
    }

    /**
     * Parses the answer and sends it as -2 (or -1 when it can not be read). Returns whether it was a
     * success.
     */
    private boolean deliver(String result, Class<?> clazz, int requestCode, boolean toastDisabled) {
        Object data;
        try {
            data = parse(result, clazz);
        } catch (Exception e) {
            Logs.i("unreadable answer: " + e);
            send(MSG_FAILURE, requestCode, e.getMessage(), toastDisabled);
            return false;
        }
        send(MSG_RESPONSE, requestCode, data, toastDisabled);
        return !(data instanceof BaseResp) || isSuccess((BaseResp) data);
    }

    /**
     * A BaseResp class is parsed whole. For any other class a non-success answer comes back as its
     * BaseResp, a success as its "datas": a List for an array, one bean for an object.
     */
    Object parse(String result, Class<?> clazz) {
        if (TextUtils.isEmpty(result)) {
            throw new IllegalArgumentException("empty answer");
        }
        JSONObject root = JSON.parseObject(result);
        BaseResp base = root.toJavaObject(BaseResp.class);
        handleTime = base.getHandleTime();
        if (clazz == null || clazz == String.class) {
            return isSuccess(base) ? result : base;
        }
        if (BaseResp.class.isAssignableFrom(clazz)) {
            return root.toJavaObject(clazz);
        }
        if (!isSuccess(base)) {
            return base;
        }
        Object datas = root.get("datas");
        if (datas instanceof JSONArray) {
            List<?> list = ((JSONArray) datas).toJavaList(clazz);
            return list;
        }
        if (datas instanceof JSONObject) {
            return ((JSONObject) datas).toJavaObject(clazz);
        }
        if (datas == null) {
            return null;
        }
        return JSON.parseObject(JSON.toJSONString(datas), clazz);
    }

    public static boolean isSuccess(BaseResp resp) {
        return resp != null && SUCCESS_CODE.equals(resp.getCode());
    }

    private String readVirtualData(String url) {
        try {
            InputStream in = context.getAssets().open(VITURAL_DATA);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            JSONObject answers = JSON.parseObject(out.toString("UTF-8"));
            for (String key : answers.keySet()) {
                if (url.endsWith(key)) {
                    return answers.getString(key);
                }
            }
        } catch (Exception e) {
            Logs.i("no virtual data: " + e);
        }
        return null;
    }

    private void startLoading() {
        // A dialog needs a live Activity window.
        if (!(context instanceof android.app.Activity) || ((android.app.Activity) context).isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.startLoading();
    }

    private void requestEnded(int requestCode) {
        runningCodes.remove(requestCode);
        runningCount--;
        if (runningCount <= 0) {
            runningCount = 0;
            cancelLoading();
        }
    }

    private void send(int what, int requestCode, Object obj) {
        send(what, requestCode, obj, false);
    }

    /**
     * arg2 is 1 when the request asked for no error toast.
     */
    private void send(int what, int requestCode, Object obj, boolean toastDisabled) {
        Message msg = handler.obtainMessage(what, requestCode, toastDisabled ? 1 : 0, obj);
        handler.sendMessage(msg);
    }

    /**
     * The text shown for a failed request.
     */
    static void toastError(Context context, String errString) {
        if (context != null && !TextUtils.isEmpty(errString)) {
            SUtils.makeToast(context, errString);
        }
    }
}
