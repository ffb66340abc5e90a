/*
 * Holds one boolean and draws it directly in onDraw. A click runs toggle, which goes through
 * setChecked, so every change redraws the view and reaches the listener once. The knob jumps
 * between the ends with no animation.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track (coloured when on) with a white knob; a tap toggles it.
 */
public class SwitchButton extends View {
    static final int ON_COLOR = 0xFFFC5D5E;
    static final int OFF_COLOR = 0xFFDADADA;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Made clickable so taps reach the click listener that toggles the state.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Tells the listener when the state changes.
     */
    public void setChecked(boolean checked) {
        // Setting the current state again does nothing, so the listener only hears real changes,
        // whether they come from a tap or from code. A listener that calls setChecked with the
        // value it was given stops here.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
            if (listener != null) {
                listener.onCheckedChanged(this, checked);
            }
        }
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 x 30 dp. resolveSize keeps that unless the parent's spec forces or caps the
        // size; an exact width of 40 dp, for example, wins.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Half the height makes the track ends semicircles, and the same value is the knob's
        // vertical centre.
        float radius = height / 2;
        paint.setColor(checked ? ON_COLOR : OFF_COLOR);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob centre sits one radius in from the right end when on and from the left end when
        // off. For 100 x 60 px that gives radius 30 and x 70 or 30. The knob is drawn 2 dp smaller
        // than the radius, so a ring of track shows around it.
        float knobX = checked ? width - radius : radius;
        canvas.drawCircle(knobX, radius, radius - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
