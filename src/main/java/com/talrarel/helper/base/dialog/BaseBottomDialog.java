package com.talrarel.helper.base.dialog;

import android.content.Context;
import android.view.Gravity;

/**
 * A BaseCenterDialog whose content sits at the bottom of the screen and slides up.
 */
public abstract class BaseBottomDialog extends BaseCenterDialog {

    public BaseBottomDialog(Context context) {
        super(context);
        setContentGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public BaseBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected int getAnimationStyle() {
        return android.R.style.Animation_InputMethod;
    }
}
