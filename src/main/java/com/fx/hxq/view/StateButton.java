/*
 * Builds its background in code as a StateListDrawable of three rounded GradientDrawables. The
 * constructor installs it, and white text, only when the attributes give no android:background (or
 * textColor), so values set in the layout win. Each colour setter changes one colour and rebuilds
 * the whole drawable.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A rounded button drawn in one colour while enabled, a darker one while pressed and a grey one
 * while disabled (setUnableBackgroundColor changes the disabled colour).
 */
public class StateButton extends Button {
    static final int NORMAL_COLOR = 0xFFFC5D5E;
    static final int PRESSED_COLOR = 0xFFE14243;
    static final int UNABLE_COLOR = 0xFFC1C1C1;

    private int normalColor = NORMAL_COLOR;
    private int pressedColor = PRESSED_COLOR;
    private int unableColor = UNABLE_COLOR;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is null for buttons created in code, so those always get the generated background.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            updateBackground();
        }
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(0xFFFFFFFF);
        }
    }

    /**
     * The background colour while the button is disabled.
     */
    public void setUnableBackgroundColor(int color) {
        unableColor = color;
        updateBackground();
    }

    public void setNormalBackgroundColor(int color) {
        normalColor = color;
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable drawable = new StateListDrawable();
        // Order matters because a StateListDrawable uses the first entry that matches. The
        // disabled entry comes first, so a disabled button shows the disabled colour even while
        // pressed, and the empty state set comes last as the catch-all.
        drawable.addState(new int[]{-android.R.attr.state_enabled}, shape(unableColor));
        drawable.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor));
        drawable.addState(new int[]{}, shape(normalColor));
        setBackground(drawable);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        // The corner radius is 4 dp in pixels, for example 12 px at density 3.0.
        shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        return shape;
    }
}
