/*
 * Callback taking the current Activity and an image URL to download.
 */
package com.fx.hxq.common.listener;

import android.app.Activity;

/**
 * 大图下载
 */
public interface DownloadPhotoListener {
    void download(Activity activity, String url);
}
