package com.fx.hxq.view.transformer;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * A page sliding in or out by its own width or height. The direction is where the move goes:
 * UP and DOWN vertically, LEFT (to a later page) and RIGHT (to an earlier one) horizontally.
 */
public class MoveAnimation {
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;

    /**
     * enter: the page comes in (ends in place); else it leaves (starts in place).
     */
    public static Animation create(int direction, boolean enter, long duration) {
        float from = 0;
        float to = 0;
        boolean horizontal = direction == LEFT || direction == RIGHT;
        // LEFT and UP move towards negative coordinates: the entering page comes from +1, the
        // leaving one goes to -1. RIGHT and DOWN the other way.
        float sign = direction == LEFT || direction == UP ? 1 : -1;
        if (direction == LEFT || direction == RIGHT || direction == UP || direction == DOWN) {
            if (enter) {
                from = sign;
            } else {
                to = -sign;
            }
        }
        TranslateAnimation animation;
        if (horizontal) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        }
        animation.setDuration(duration);
        return animation;
    }
}
