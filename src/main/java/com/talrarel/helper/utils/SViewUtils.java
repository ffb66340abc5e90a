package com.talrarel.helper.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Changes view sizes, margins and visibility in code. Sizes are given in dip, margins in pixels.
 */
public class SViewUtils {

    /** Which margin setViewMargin changes. */
    public static class SDirection {
        public static final int LEFT = 0;
        public static final int TOP = 1;
        public static final int RIGHT = 2;
        public static final int BOTTOM = 3;
    }

    /** Sets the view's height to dip dp. */
    public static void setViewHeight(View view, int dip) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int px = SUtils.getDip(view.getContext(), dip);
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px);
        } else {
            params.height = px;
        }
        view.setLayoutParams(params);
    }

    /** Sets the view's width to dip dp. */
    public static void setViewWidth(View view, int dip) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int px = SUtils.getDip(view.getContext(), dip);
        if (params == null) {
            params = new ViewGroup.LayoutParams(px, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = px;
        }
        view.setLayoutParams(params);
    }

    /**
     * Sets one margin (SDirection.LEFT/TOP/RIGHT/BOTTOM) to px pixels. Views whose layout params
     * carry no margins are left alone.
     */
    public static void setViewMargin(View view, int px, int direction) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        switch (direction) {
            case SDirection.LEFT:
                params.leftMargin = px;
                break;
            case SDirection.TOP:
                params.topMargin = px;
                break;
            case SDirection.RIGHT:
                params.rightMargin = px;
                break;
            case SDirection.BOTTOM:
                params.bottomMargin = px;
                break;
            default:
                return;
        }
        view.setLayoutParams(params);
    }

    /** Null-safe setVisibility that skips the call when nothing changes. */
    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
