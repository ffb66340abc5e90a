package com.talrarel.helper.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders on external storage and file copying. Directory paths end with "/", so a
 * file name can be appended directly.
 */
public class SFileUtils {
    /** root folder name under external storage */
    public static String ROOT_NAME = "hxq";

    private static String dir(String sub) {
        File root = new File(Environment.getExternalStorageDirectory(), ROOT_NAME);
        File dir = sub == null ? root : new File(root, sub);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** Downloaded files (update packages, pictures). */
    public static String getFileDirectory() {
        return dir("files");
    }

    /** Downloaded videos and splash media. */
    public static String getVideoDirectory() {
        return dir("video");
    }

    /** Scratch files that may be overwritten at any time. */
    public static String getCacheDirectory() {
        return dir("cache");
    }

    /**
     * Copies the file at fromPath to toPath, creating the target folder. Returns false when the
     * source is missing or the copy fails.
     */
    public static boolean copyFile(String fromPath, String toPath) {
        File from = new File(fromPath);
        if (!from.isFile()) {
            return false;
        }
        File to = new File(toPath);
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            Logs.e("SFileUtils", "copy failed " + e);
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
