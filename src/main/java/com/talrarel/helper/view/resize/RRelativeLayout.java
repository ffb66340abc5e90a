package com.talrarel.helper.view.resize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout sized and placed in design units (375 is the screen width) through reLayout.
 */
public class RRelativeLayout extends RelativeLayout {

    public RRelativeLayout(Context context) {
        super(context);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets width, height, left and top margin in design units; 0 width or height keeps the size.
     * Call it after adding the view to its parent, so the parent's layout params get the margins.
     */
    public void reLayout(int width, int height, int left, int top) {
        ResizeHelper.reLayout(this, width, height, left, top, false);
    }
}
