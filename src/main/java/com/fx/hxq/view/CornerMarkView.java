/*
 * Fills the half of the view on one side of a diagonal, with the right-angle corner picked by the
 * orientation constants. That corner can be rounded with a radius capped at half the shorter side.
 * A 2 px line with a black shadow is drawn along the diagonal, and the text is drawn rotated to
 * the diagonal's angle, centred on the triangle's incircle centre. Each setter stores its value
 * and calls invalidate. setTextSize also converts sp to pixels on the single shared Paint, which
 * onDraw recolours for the triangle and then for the text.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 在某个角显示带文字的三角形角标的View
 */
public class CornerMarkView extends View {

    public static final short ORIENTATION_RIGHT_TOP = 0;
    public static final short ORIENTATION_LEFT_TOP = 1;
    public static final short ORIENTATION_RIGHT_BOTTOM = 2;
    public static final short ORIENTATION_LEFT_BOTTOM = 3;

    /**
     * Always one of the four constants, because setMarkOrientation maps any other value to
     * ORIENTATION_RIGHT_TOP.
     */
    private short mMarkOrientation = ORIENTATION_RIGHT_TOP;
    private int mMarkColor = Color.RED;
    private String mText;
    private int mTextColor = Color.WHITE;
    /**
     * Stored in sp; the paint holds the pixel equivalent.
     */
    private float mTextSize = 12;
    /**
     * Corner radius in pixels, never negative (setRadius clamps it); 0 means a sharp corner.
     */
    private float mRadius;
    private Paint mPaint;

    public CornerMarkView(Context context) {
        this(context, null, 0);
    }

    public CornerMarkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.FILL);
        // Pushes the default 12 sp into the paint, which is why the paint must be created first.
        setTextSize(mTextSize);
        // Software layer so the shadow layer on the diagonal line is rendered, because
        // hardware-accelerated canvases ignore setShadowLayer for non-text drawing on some API
        // levels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Path path = new Path();
        // canvas size
        int w = getWidth();
        int h = getHeight();

        // paint font metrics to calculate y-offset
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // top is negative and bottom positive, so half their sum is the baseline shift that
        // centres text vertically. For example, top -30 and bottom 8 give -11, and drawing at
        // centre y minus -11 puts the baseline 11 px below the centre.
        float offestY = (fontMetrics.top + fontMetrics.bottom) / 2;

        // Angle of the diagonal in degrees: 45 for a square view, about 26.6 for 200x100.
        float angle = (float) Math.toDegrees(Math.atan2(h, w));
        // Half the shorter side uses integer division, so a 41x41 view caps the radius at 20.
        float radius = Math.min(w, h) / 2 < mRadius ? Math.min(w, h) / 2 : mRadius;
        float radiusRectSize = radius * 2;

        // Set by every switch case, which is enough because mMarkOrientation only ever holds the
        // four handled values.
        double[] inCenter = null;

        int shadowLineStartX = 0;
        int shadowLineStartY = 0;
        int shadowLineEndX = 0;
        int shadowLineEndY = 0;

        switch (mMarkOrientation) {
            case ORIENTATION_RIGHT_TOP: // right top
                // Triangle (0,0), (w,0), (w,h); the arc rounds the top-right corner, sweeping from
                // -90 to 0 degrees.
                path.moveTo(0, 0);
                if (radiusRectSize > 0) {
                    path.arcTo(new RectF(w - radiusRectSize, 0, w, radiusRectSize), -90, 90);
                } else {
                    path.lineTo(w, 0);
                }
                // When the arc already reaches the bottom edge there is no straight edge left to
                // add; close() joins back to the start.
                if (radiusRectSize < h) {
                    path.lineTo(w, h);
                }
                // The diagonal runs top-left to bottom-right, matching the positive angle.
                shadowLineStartX = 0;
                shadowLineStartY = 0;
                shadowLineEndX = w;
                shadowLineEndY = h;
                inCenter = getIncircleCenter(0, 0, w, 0, w, h);

                break;
            case ORIENTATION_LEFT_TOP: // left top
                // Triangle (w,0), (0,0), (0,h), with the top-left corner rounded.
                path.moveTo(w, 0);
                if (radiusRectSize > 0) {
                    path.arcTo(new RectF(0, 0, radiusRectSize, radiusRectSize), -90, -90);
                } else {
                    path.lineTo(0, 0);
                }
                if (radiusRectSize < h) {
                    path.lineTo(0, h);
                }
                // This diagonal rises from bottom-left to top-right, so the angle is negated below
                // to keep the text parallel to it.
                shadowLineStartX = 0;
                shadowLineStartY = h;
                shadowLineEndX = w;
                shadowLineEndY = 0;
                inCenter = getIncircleCenter(0, 0, w, 0, 0, h);
                // revert angle
                angle = -angle;
                break;
            case ORIENTATION_RIGHT_BOTTOM: // right bottom
                // Triangle (w,0), (w,h), (0,h), with the bottom-right corner rounded.
                path.moveTo(w, 0);
                if (radiusRectSize > 0) {
                    path.arcTo(new RectF(w - radiusRectSize, h - radiusRectSize, w, h), 0, 90);
                } else {
                    path.lineTo(w, h);
                }
                if (radiusRectSize < w) {
                    path.lineTo(0, h);
                }
                shadowLineStartX = 0;
                shadowLineStartY = h;
                shadowLineEndX = w;
                shadowLineEndY = 0;
                inCenter = getIncircleCenter(0, h, w, 0, w, h);
                // revert angle
                angle = -angle;
                break;
            case ORIENTATION_LEFT_BOTTOM: // left bottom
                // Triangle (0,0), (0,h), (w,h); the arc starts at 180 degrees and sweeps back 90
                // to round the bottom-left corner.
                path.moveTo(0, 0);
                if (radiusRectSize > 0) {
                    path.arcTo(new RectF(0, h - radiusRectSize, radiusRectSize, h), 180, -90);
                } else {
                    path.lineTo(0, h);
                }
                if (radiusRectSize < w) {
                    path.lineTo(w, h);
                }
                shadowLineStartX = 0;
                shadowLineStartY = 0;
                shadowLineEndX = w;
                shadowLineEndY = h;
                inCenter = getIncircleCenter(0, 0, 0, h, w, h);
                break;
        }
        path.close();

        mPaint.setColor(mMarkColor);

        // The shadowed line is drawn first and the shadow cleared before the fill, so only the
        // filled triangle is drawn without a shadow and it covers the shadow on its own side.
        mPaint.setShadowLayer(12, 0, 0, Color.BLACK);
        mPaint.setStrokeWidth(2);
        canvas.drawLine(shadowLineStartX, shadowLineStartY, shadowLineEndX, shadowLineEndY, mPaint);
        mPaint.setShadowLayer(0, 0, 0, 0);
        canvas.drawPath(path, mPaint);

        mPaint.setColor(mTextColor);
        // The rotation is about the incircle centre, so the text stays centred there while turning
        // to the diagonal's angle.
        canvas.rotate(angle, (float) inCenter[0], (float) inCenter[1]);
        // With no text set, only the triangle and line are drawn.
        if (mText != null) {
            canvas.drawText(mText, (float) inCenter[0], (float) inCenter[1] - offestY, mPaint);
        }
    }

    /**
     * Incircle centre: each vertex is weighted by the length of the side opposite it. For (0,0),
     * (3,0), (3,4): ab=3, bc=4, ac=5, so x=(9+0+15)/12=2 and y=(12+0+0)/12=1. A zero-size view
     * gives 0/0, which is NaN.
     */
    private double[] getIncircleCenter(double ax, double ay, double bx, double by, double cx, double cy) {
        double[] res = new double[2];
        double ab = Math.sqrt(Math.pow(ax - bx, 2) + Math.pow(ay - by, 2));
        double bc = Math.sqrt(Math.pow(bx - cx, 2) + Math.pow(by - cy, 2));
        double ac = Math.sqrt(Math.pow(ax - cx, 2) + Math.pow(ay - cy, 2));
        res[0] = (ab * cx + bc * ax + ac * bx) / (ab + bc + ac);
        res[1] = (ab * cy + bc * ay + ac * by) / (ab + bc + ac);
        return res;
    }

    /**
     * 选取标签的显示方向
     */
    public short getMarkOrientation() {
        return mMarkOrientation;
    }

    /**
     * Any value other than the four constants falls back to ORIENTATION_RIGHT_TOP.
     */
    public void setMarkOrientation(short markOrientation) {
        switch (markOrientation) {
            case ORIENTATION_RIGHT_TOP:
            case ORIENTATION_LEFT_TOP:
            case ORIENTATION_RIGHT_BOTTOM:
            case ORIENTATION_LEFT_BOTTOM:
                mMarkOrientation = markOrientation;
                break;
            default:
                mMarkOrientation = ORIENTATION_RIGHT_TOP;
        }
        invalidate();
    }

    public int getMarkColor() {
        return mMarkColor;
    }

    public void setMarkColor(int markColor) {
        mMarkColor = markColor;
        invalidate();
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public float getTextSize() {
        return mTextSize;
    }

    /**
     * Converted from sp to pixels using the current display metrics, so the system font scale
     * applies.
     */
    public void setTextSize(float textSize) {
        mTextSize = textSize;
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, getResources().getDisplayMetrics()));
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public float getRadius() {
        return mRadius;
    }

    /**
     * Negative values are clamped to 0, which draws a sharp corner.
     */
    public void setRadius(float radius) {
        mRadius = radius > 0 ? radius : 0;
        invalidate();
    }
}
