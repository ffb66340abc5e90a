package com.talrarel.helper.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Small property animations the screens use: sliding bars in and out, a pulse, a spin.
 */
public class SAnimUtils {
    public static final int DEFAULT_DURATION = 300;

    /** Slides the view down by height pixels, then hides it (GONE). */
    public static void fromBottomMoveToHide(View view, int height, Animator.AnimatorListener listener) {
        fromBottomMoveToHide(view, height, DEFAULT_DURATION, listener);
    }

    public static void fromBottomMoveToHide(final View view, int height, int duration, Animator.AnimatorListener listener) {
        move(view, 0, height, duration, true, listener);
    }

    /** Shows the view and slides it up from height pixels below its place. */
    public static void fromBottomMoveToShow(View view, int height, Animator.AnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        move(view, height, 0, DEFAULT_DURATION, false, listener);
    }

    /** Slides the view up by height pixels, then hides it (GONE). */
    public static void fromTopMoveToHide(View view, int height, Animator.AnimatorListener listener) {
        move(view, 0, -height, DEFAULT_DURATION, true, listener);
    }

    /** Shows the view and slides it down from height pixels above its place. */
    public static void fromTopMoveToShow(View view, int height, Animator.AnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        move(view, -height, 0, DEFAULT_DURATION, false, listener);
    }

    /** Slides the view out through the bottom of the screen, then hides it (GONE). */
    public static void slideToBottomHide(View view) {
        if (view == null) {
            return;
        }
        int distance = SUtils.screenHeight > 0 ? SUtils.screenHeight
                : view.getResources().getDisplayMetrics().heightPixels;
        move(view, 0, distance, 500, true, null);
    }

    private static void move(final View view, float from, float to, long duration, final boolean hideAtEnd,
                             final Animator.AnimatorListener listener) {
        if (view == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, to);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (hideAtEnd) {
                    view.setVisibility(View.GONE);
                    view.setTranslationY(0);
                }
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /** Spins the view around its centre, one turn a second, until the animation is cleared. */
    public static ObjectAnimator rotationRepeat(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }

    /**
     * Scales the view to the factor; with backToNormal it returns to its size afterwards (a
     * pulse), else it stays scaled.
     */
    public static void scale(View view, float factor, boolean backToNormal) {
        if (view == null) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        if (backToNormal) {
            set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, factor, 1f),
                    ObjectAnimator.ofFloat(view, "scaleY", 1f, factor, 1f));
        } else {
            set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", view.getScaleX(), factor),
                    ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), factor));
        }
        set.setDuration(DEFAULT_DURATION);
        set.start();
    }

    /**
     * Animates one float property of the view through value1, value2, value3.
     *
     * @param repeat     repeat without end (reversing each time)
     * @param startDelay delay before the start, ms
     * @param property   property name, e.g. "translationY", "alpha"
     * @param duration   ms
     */
    public static ObjectAnimator showPropertyAnim(boolean repeat, View view, int startDelay, String property,
                                                  float value1, float value2, float value3, int duration,
                                                  Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, value1, value2, value3);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        if (repeat) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
        return animator;
    }
}
