/*
 * Callbacks for video trimming: start, resulting Uri, cancellation and error message.
 */
package com.fx.hxq.module.video.util;

import android.net.Uri;

/**
 * 视频剪辑的监听
 */
public interface OnTrimVideoListener {
    void onTrimStarted();
    void getResult(Uri uri);
    void cancelAction();
    void onError(String message);
}
