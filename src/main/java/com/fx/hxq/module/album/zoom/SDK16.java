/*
 * Wraps View.postOnAnimation, an API 16 call that runs the runnable on the next animation frame.
 */
package com.fx.hxq.module.album.zoom;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {
    public static void postOnAnimation(View v, Runnable consumer) {
        v.postOnAnimation(consumer);
    }
}
