/*
 * Serializable record of a video file path and its capture time, awaiting editing.
 */
package com.fx.hxq.module.video.util;

import java.io.Serializable;

/**
 * 待编辑的视频数据
 */
public class VideoEditInfo implements Serializable {
    public String path;//视频文件路径
    public long   time;//拍摄视频的时间

    @Override
    public String toString() {
        // Both fields print in quotes, so time shows like time='0'.
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
