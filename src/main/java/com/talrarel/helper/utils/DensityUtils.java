package com.talrarel.helper.utils;

import android.content.res.Resources;

/**
 * Unit conversion with the system display metrics (no Context needed).
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int px2dp(float px) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
