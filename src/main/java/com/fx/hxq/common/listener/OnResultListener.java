package com.fx.hxq.common.listener;

/**
 *
 * 加载图片， 加载文件， 上传文件 等结果的回调
 */
public interface OnResultListener {
    /**
     * Neither callback carries data, so failures arrive without any error detail.
     */
    void onSucceed();

    void onError();
}
