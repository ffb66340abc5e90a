package com.fx.hxq.ui.helper;

import android.content.Context;

import com.talrarel.helper.base.dialog.TipDialog;

import java.io.File;

/**
 * The video tools (FFmpeg) that choosing and compressing a video needs: ready when the app holds
 * an executable ffmpeg in its files; otherwise the user is told that video can not be handled.
 */
public class FFMepgHelper {
    static final String BINARY_NAME = "ffmpeg";

    public static boolean isReady(Context context) {
        File binary = new File(context.getFilesDir(), BINARY_NAME);
        return binary.isFile() && binary.canExecute();
    }

    /**
     * Whether video can be handled; when not, shows why.
     */
    public static boolean initWithDialog(Context context) {
        if (isReady(context)) {
            return true;
        }
        TipDialog dialog = new TipDialog(context, "视频处理组件暂不可用，请先选择图片", new TipDialog.DialogAfterClickListener() {
            @Override
            public void onSure() {
            }

            @Override
            public void onCancel() {
            }
        });
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
