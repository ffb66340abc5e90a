package com.fx.hxq.ui.video;

import android.content.Context;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.talrarel.helper.utils.SFileUtils;

import java.io.File;

/**
 * The videos kept on the device (e.g. the splash ad downloaded ahead): a video's local file,
 * named by the MD5 of its url in the video directory, and the size and clearing of that cache.
 */
public class VideoCacheManager {
    private static VideoCacheManager manager;

    private final Md5FileNameGenerator nameGenerator = new Md5FileNameGenerator();

    private VideoCacheManager() {
    }

    public static synchronized VideoCacheManager getManager(Context context) {
        if (manager == null) {
            manager = new VideoCacheManager();
        }
        return manager;
    }

    private File getCacheDirectory() {
        return new File(SFileUtils.getVideoDirectory());
    }

    /**
     * The local file of the video when it is cached, else the url itself.
     */
    public String getCacheVideoUrl(String url) {
        if (url == null || url.startsWith("/")) {
            return url;
        }
        File file = new File(getCacheDirectory(), nameGenerator.generate(url));
        return file.isFile() && file.length() > 0 ? file.getAbsolutePath() : url;
    }

    /**
     * Bytes held by the cached videos.
     */
    public long getCacheSize() {
        return size(getCacheDirectory());
    }

    public void clearCache() {
        delete(getCacheDirectory());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    private static void delete(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    delete(child);
                }
                child.delete();
            }
        }
    }
}
