/*
 * Callbacks for video compression: saved path, failure text, progress messages.
 */
package com.fx.hxq.module.video.util;

/**
 * 视频压缩的监听
 */
public interface CompressListener {
    void onExecSuccess(String savePath);
    void onExecFail(String errorInfo);
    void onExecProgress(String message);
}
