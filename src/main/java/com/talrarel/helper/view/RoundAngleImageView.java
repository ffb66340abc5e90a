/*
 * Clips the image to a path rebuilt from the view's current size on every draw. A translucent fill
 * over that path marks a press, and a border is stroked after the clip is released so it is never
 * cut off. Each setter stores its value and invalidates, so the next onDraw uses it. onTouchEvent
 * only tracks the pressed flag and always hands the event on to ImageView, so normal click
 * handling is unchanged.
 */
package com.talrarel.helper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

/**
 * ImageView drawn with rounded corners, or as an oval, with an optional border. While pressed
 * it is drawn slightly darker, unless that touch effect is turned off.
 */
public class RoundAngleImageView extends AppCompatImageView {

    /**
     * Reused by buildPath on every draw rather than allocated each time; mRect always matches the
     * full view size.
     */
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 4dp converted to pixels in the constructor; setRadius takes raw pixels, not dp.
     */
    private float mRadius;
    private boolean mOval;
    private int mBorderWidth;
    private int mBorderColor = Color.WHITE;
    private boolean mShowTouchAnim = true;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, and only while the touch effect is
     * on and the view is clickable or long-clickable.
     */
    private boolean mPressedDown;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4dp scaled by display density, e.g. a density of 3.0 gives a 12px radius.
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mPressPaint.setStyle(Paint.Style.FILL);
        // Black at alpha 0x33 (51 of 255), drawn over the image to darken it while pressed.
        mPressPaint.setColor(0x33000000);
    }

    /**
     * Corner radius in pixels.
     */
    public void setRadius(float radius) {
        this.mRadius = radius;
        invalidate();
    }

    public void setOval(boolean oval) {
        this.mOval = oval;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.mBorderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.mBorderColor = borderColor;
        invalidate();
    }

    /**
     * Whether the view darkens while pressed.
     */
    public void setShowTouchAnim(boolean showTouchAnim) {
        this.mShowTouchAnim = showTouchAnim;
        // onTouchEvent stops clearing the flag once the effect is off, so a press in progress is
        // cleared here or the view would stay dark.
        if (!showTouchAnim && mPressedDown) {
            mPressedDown = false;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mShowTouchAnim && (isClickable() || isLongClickable())) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mPressedDown = true;
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mPressedDown = false;
                    invalidate();
                    break;
                default:
                    break;
            }
        }
        // Called on every path so click and long-click listeners still fire.
        return super.onTouchEvent(event);
    }

    private void buildPath() {
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        if (mOval) {
            mClipPath.addOval(mRect, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no size there is nothing to clip, so the image is drawn plainly and no border is
        // drawn.
        if (getWidth() <= 0 || getHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        buildPath();
        // The clip covers only the image and the press overlay; restoring before the border keeps
        // the stroke from being clipped at the edges.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        if (mPressedDown) {
            canvas.drawPath(mClipPath, mPressPaint);
        }
        canvas.restoreToCount(save);
        if (mBorderWidth > 0) {
            mBorderPaint.setStrokeWidth(mBorderWidth);
            mBorderPaint.setColor(mBorderColor);
            // A stroke is centred on its path, so insetting by half the width keeps it inside the
            // view: width 4 gives a rect from 2 to width-2, painting 0 to 4 on each side.
            float half = mBorderWidth / 2f;
            RectF border = new RectF(half, half, getWidth() - half, getHeight() - half);
            if (mOval) {
                canvas.drawOval(border, mBorderPaint);
            } else {
                canvas.drawRoundRect(border, mRadius, mRadius, mBorderPaint);
            }
        }
    }
}
