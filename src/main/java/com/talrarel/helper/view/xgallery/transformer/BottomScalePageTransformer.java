/*
 * Scales each ViewPager page about its bottom centre, from normal size at one page away to 1.3
 * times when centred; pages farther away stay at normal size.
 */
package com.talrarel.helper.view.xgallery.transformer;

import android.os.Build;
import android.view.View;

public class BottomScalePageTransformer extends BasePageTransformer {

    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 1.3f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        float factor = MAX_SCALE - MIN_SCALE;

        float uniformSpeed;
        if (position < 0) {
            uniformSpeed = position + 1;
        } else {
            uniformSpeed = 1 - position;
        }

        // After clamping, uniformSpeed is 1 minus the distance from centre, so position -0.5 gives
        // a scale of 1 + 0.5 × 0.3 = 1.15.
        float scaleValue = MIN_SCALE + uniformSpeed * factor;

        // Pivoting on the bottom edge keeps that edge fixed, so the page grows upward and outward.
        float pivotX = page.getWidth() / 2f;
        float pivotY = page.getHeight();
        page.setPivotX(pivotX);
        page.setPivotY(pivotY);
        page.setScaleX(scaleValue);
        page.setScaleY(scaleValue);

        if (Build.VERSION.SDK_INT < 19) {
            page.getParent().requestLayout();
        }
    }
}
