/*
 * Callback pair for HttpUtil.postRequest and PublicMethod request results.
 */
package com.fx.hxq.ui.mine.util;

public interface HttpRequestListener {
    void onComplete(Object object);

    void onFail(Object object);
}
