/*
 * A LinearLayout that can draw a border and round its corners. The setters store radius, border
 * width and color, create the shared paint on first use and invalidate. onDraw then strokes the
 * border and clips the canvas to a rounded rectangle inside it.
 */
package com.talrarel.helper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    private Paint mPaint;

    private int mBorderColor;

    private float mRadius;

    private float mBorderWidth;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * ViewGroups skip onDraw by default, so turning that off is what lets the border and clip run.
     */
    public RoundLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRadius > 0) {
            // The corner radius used is a quarter of the stored value, so setRadius(16) gives
            // 4-pixel corners.
            float radius = mRadius / 4;
            // mPaint is only created by a setter, and a positive border width can only come from
            // setBorderWidth, so the paint is non-null here.
            if (mBorderWidth > 0) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mBorderWidth);
                mPaint.setColor(mBorderColor);
                // A stroke is centred on its path, so each edge is inset by half the width to keep
                // the line inside the view.
                canvas.drawRoundRect(new RectF(mBorderWidth / 2, mBorderWidth / 2, getWidth() - mBorderWidth / 2, getHeight() - mBorderWidth / 2), radius, radius, mPaint);
            }
            float[] rids = {radius, radius, radius, radius, radius, radius, radius, radius};
            Path path = new Path();
            // The clip is inset by the whole border width: with a 4-pixel border the stroke is
            // centred 2 pixels in and the clipped area starts at 4, so drawing done on this canvas
            // after the clip stays inside the line.
            path.addRoundRect(new RectF(mBorderWidth, mBorderWidth, getWidth() - mBorderWidth, getHeight() - mBorderWidth), rids, Path.Direction.CCW);
            canvas.clipPath(path);
        } else if (mBorderWidth > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mBorderWidth);
            mPaint.setColor(mBorderColor);
            canvas.drawRect(new RectF(mBorderWidth / 2, mBorderWidth / 2, getWidth() - mBorderWidth / 2, getHeight() - mBorderWidth / 2), mPaint);
        }
    }

    public void setRadius(float radius) {
        mRadius = radius;
        initPaint();
        invalidate();
    }

    public void setBorderColor(int strokeColor) {
        mBorderColor = strokeColor;
        initPaint();
        invalidate();
    }

    public void setBorderWidth(float strokeWidth) {
        mBorderWidth = strokeWidth;
        initPaint();
        invalidate();
    }

    private void initPaint() {
        if (mPaint == null) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setDither(true);
        }
    }
}
