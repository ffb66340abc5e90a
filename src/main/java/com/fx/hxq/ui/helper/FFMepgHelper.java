package com.fx.hxq.ui.helper;

import android.content.Context;

import com.fx.hxq.module.video.util.FFmpegLoader;
import com.fx.hxq.module.video.util.InitListener;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.utils.SFileUtils;

/**
 * The video tools (FFmpeg) that choosing and compressing a video needs: loaded into the app's
 * files the first time they are asked for; when that fails, the user is told that video can not
 * be handled.
 */
public class FFMepgHelper {
    static boolean loaded;

    /**
     * Whether video can be handled; when not, shows why.
     */
    public static boolean initWithDialog(final Context context) {
        if (!loaded) {
            FFmpegLoader.load(SFileUtils.getFileDirectory(), new InitListener() {
                @Override
                public void onLoadSuccess() {
                    loaded = true;
                }

                @Override
                public void onLoadFail(String message) {
                    showUnavailable(context);
                }
            });
        }
        return loaded;
    }

    private static void showUnavailable(Context context) {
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
    }
}
