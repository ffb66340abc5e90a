package com.talrarel.helper.server;

/**
 * Answer of an EasyHttp request, delivered on the main thread.
 *
 * @param <T> class the JSON answer is parsed into (String gives the raw body)
 */
public abstract class RequestCallback<T> {

    /** The parsed answer (whatever its "code" says; callers check it). */
    public abstract void done(T t);

    /**
     * The request failed: errorCode is the HTTP status, or one of EasyHttp.ERROR_* when no usable
     * answer came back.
     */
    public abstract void onError(int errorCode, String errorStr);
}
