/*
 * Draws two rounded rectangles in onDraw: a full-height background track, then a fill anchored to
 * the bottom whose height is progress's share of the view height. The setters only store the value
 * and invalidate, and nothing is clamped when a value is set.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress bar filling from the bottom up.
 */
public class VerticalProgressBar extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public VerticalProgressBar(Context context) {
        this(context, null);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0x33FFFFFF);
        progressPaint.setColor(0xFFFC5D5E);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // A radius of half the width makes the ends fully round when the bar is taller than it is
        // wide.
        float radius = width / 2;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // Skips the fill when max is 0, which avoids dividing by zero, and when progress is zero
        // or negative.
        if (max > 0 && progress > 0) {
            // Progress is capped at max. For example, height 200, progress 30 and max 100 give 60
            // px filled, from y 140 to 200.
            float filled = height * Math.min(progress, max) / max;
            rect.set(0, height - filled, width, height);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
