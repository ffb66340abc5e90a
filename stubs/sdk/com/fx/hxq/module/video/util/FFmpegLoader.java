// Stand-in for the FFmpeg video tools: native programs (armeabi-v7a_ffmpeg, x86_ffmpeg) that the
// app installs into its files folder and runs to handle video. No served package loads them under
// Robolectric. load() puts a placeholder file under the program's name for the device's ABI (it
// runs nothing) and answers through the InitListener at once, on the calling thread.
package com.fx.hxq.module.video.util;

import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FFmpegLoader {

    public static void load(String directory, InitListener listener) {
        File binary = new File(directory, abi() + "_ffmpeg");
        if (!binary.isFile()) {
            try (FileOutputStream out = new FileOutputStream(binary)) {
                out.write("stand-in for the ffmpeg program".getBytes("UTF-8"));
            } catch (IOException e) {
                listener.onLoadFail(e.getMessage());
                return;
            }
        }
        listener.onLoadSuccess();
    }

    private static String abi() {
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi.startsWith("x86")) {
                return "x86";
            }
        }
        return "armeabi-v7a";
    }
}
