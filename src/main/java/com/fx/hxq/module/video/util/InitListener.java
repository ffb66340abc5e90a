/*
 * Callbacks reporting whether the video decoder loaded, with a failure message.
 */
package com.fx.hxq.module.video.util;

/**
 * 视频解码加载监听
 */

public interface InitListener {
    void onLoadSuccess();
    void onLoadFail(String message);
}
