package com.talrarel.helper.view.resize;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes and places a view from values measured on a 375 x 667 design screen, scaled to the real
 * screen: a value of 375 is the full screen width. Width and height 0 keep the size the view has
 * (wrap content for a view without layout params).
 */
final class ResizeHelper {

    static final float DESIGN_WIDTH = 375f;
    static final float DESIGN_HEIGHT = 667f;

    private ResizeHelper() {
    }

    /**
     * @param byScreenHeight vertical values (height, top) scale with the screen height instead of
     *                       its width
     */
    static void reLayout(View view, int width, int height, int left, int top, boolean byScreenHeight) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        float scaleX = metrics.widthPixels / DESIGN_WIDTH;
        float scaleY = byScreenHeight ? metrics.heightPixels / DESIGN_HEIGHT : scaleX;

        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams;
        if (params == null) {
            marginParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(params);
        }
        if (width > 0) {
            marginParams.width = Math.round(width * scaleX);
        }
        if (height > 0) {
            marginParams.height = Math.round(height * scaleY);
        }
        marginParams.leftMargin = Math.round(left * scaleX);
        marginParams.topMargin = Math.round(top * scaleY);
        view.setLayoutParams(marginParams);
    }
}
