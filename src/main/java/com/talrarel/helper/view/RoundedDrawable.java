/*
 * Paints a bitmap through a BitmapShader, so the oval or rounded rect passed to the draw calls
 * acts as the clip. updateShaderMatrix turns the bounds, padding, border width and scale type into
 * three rects and a shader matrix. It runs whenever any of these changes, so draw only paints
 * precomputed shapes. Corner radius, oval and border colour are read only at draw time, so
 * changing them just invalidates. fromDrawable turns any other drawable into a bitmap before
 * wrapping it.
 */
package com.talrarel.helper.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Draws a bitmap clipped to an oval (or rounded rectangle) with an optional border, inset by an
 * optional padding. Setters return the drawable so calls can be chained.
 */
public class RoundedDrawable extends Drawable {

    /**
     * Side length used for both dimensions when a drawable reports no positive intrinsic width or
     * height.
     */
    private static final int DEFAULT_SIZE = 100;

    private final Bitmap mBitmap;
    private final int mBitmapWidth;
    private final int mBitmapHeight;
    private final Paint mBitmapPaint;
    private final Paint mBorderPaint;
    private final Matrix mShaderMatrix = new Matrix();
    /**
     * mBounds holds the last bounds for later setter calls; mDrawRect is the area filled with the
     * bitmap, and mBorderRect is the stroke path.
     */
    private final RectF mBounds = new RectF();
    private final RectF mDrawRect = new RectF();
    private final RectF mBorderRect = new RectF();

    private float mBorderWidth;
    private int mBorderColor = Color.BLACK;
    private float mCornerRadius;
    private boolean mOval;
    private float mPadding;
    /**
     * Only CENTER_CROP and FIT_CENTER get their own handling; every other scale type stretches the
     * bitmap to fill.
     */
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;

    public RoundedDrawable(Bitmap bitmap) {
        mBitmap = bitmap;
        mBitmapWidth = bitmap.getWidth();
        mBitmapHeight = bitmap.getHeight();
        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitmapPaint.setStyle(Paint.Style.FILL);
        // CLAMP repeats the edge pixels wherever the shape reaches past the mapped bitmap.
        mBitmapPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Wraps any drawable: a RoundedDrawable is returned as it is, anything else is drawn into a
     * bitmap first. Returns the drawable unchanged when it cannot be drawn.
     */
    public static Drawable fromDrawable(Drawable drawable, Context context) {
        // A RoundedDrawable passed in is returned as it is, so wrapping twice does not nest; null
        // stays null.
        if (drawable == null || drawable instanceof RoundedDrawable) {
            return drawable;
        }
        // For a BitmapDrawable this is that drawable's own bitmap, not a newly drawn one.
        Bitmap bitmap = toBitmap(drawable);
        if (bitmap == null) {
            return drawable;
        }
        return new RoundedDrawable(bitmap);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // If either intrinsic size is not positive, both become DEFAULT_SIZE, so 48×0 gives
        // 100×100; otherwise tiny sizes are raised to 2, so 1×1 gives 2×2.
        int width = Math.max(drawable.getIntrinsicWidth(), 2);
        int height = Math.max(drawable.getIntrinsicHeight(), 2);
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            width = DEFAULT_SIZE;
            height = DEFAULT_SIZE;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The caller's bounds are saved and put back, because drawing into the bitmap needs
            // bounds that match the canvas.
            Rect oldBounds = new Rect(drawable.getBounds());
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            drawable.setBounds(oldBounds);
            return bitmap;
        } catch (RuntimeException | OutOfMemoryError e) {
            return null;
        }
    }

    public RoundedDrawable setBorderWidth(float borderWidth) {
        mBorderWidth = borderWidth;
        mBorderPaint.setStrokeWidth(borderWidth);
        // The border width changes how far the content is inset, so the matrix must be recomputed;
        // a colour change only needs a repaint.
        updateShaderMatrix();
        invalidateSelf();
        return this;
    }

    public RoundedDrawable setBorderColor(int color) {
        mBorderColor = color;
        mBorderPaint.setColor(color);
        invalidateSelf();
        return this;
    }

    /**
     * The radius is used only in draw, so no matrix update is needed.
     */
    public RoundedDrawable setCornerRadius(float radius) {
        mCornerRadius = radius;
        invalidateSelf();
        return this;
    }

    public RoundedDrawable setOval(boolean oval) {
        mOval = oval;
        invalidateSelf();
        return this;
    }

    /**
     * Empty space, in pixels, left around the picture inside the bounds.
     */
    public RoundedDrawable setPadding(float padding) {
        mPadding = padding;
        updateShaderMatrix();
        invalidateSelf();
        return this;
    }

    public RoundedDrawable setScaleType(ImageView.ScaleType scaleType) {
        // A null scale type is treated as FIT_CENTER.
        if (scaleType == null) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        }
        mScaleType = scaleType;
        updateShaderMatrix();
        invalidateSelf();
        return this;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Kept so setters called later can recompute against the current bounds.
        mBounds.set(bounds);
        updateShaderMatrix();
    }

    /**
     * Example: bounds 200×100, no padding, border 4. mDrawRect is the whole bounds, mBorderRect is
     * inset by 2 to (2,2,198,98), and content is (4,4,196,96), 192×92. For a 100×100 bitmap with
     * CENTER_CROP, 100·92 is not greater than 192·100, so scale is 192/100 = 1.92 and dy is
     * (92−192)/2 = −50. The bitmap is therefore translated to (4, −46) and cropped evenly top and
     * bottom.
     */
    private void updateShaderMatrix() {
        mDrawRect.set(mBounds);
        mDrawRect.inset(mPadding, mPadding);
        float half = mBorderWidth / 2f;
        mBorderRect.set(mDrawRect);
        mBorderRect.inset(half, half);
        RectF content = new RectF(mDrawRect);
        content.inset(mBorderWidth, mBorderWidth);
        // When padding and border leave no room, this returns with mDrawRect and mBorderRect
        // already set from the padded bounds, but with the matrix from the previous call.
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        mShaderMatrix.reset();
        if (mScaleType == ImageView.ScaleType.CENTER_CROP) {
            float scale;
            float dx = 0;
            float dy = 0;
            // Compares the aspect ratios by cross-multiplying: a bitmap wider than the content
            // fits its height and is cropped at the sides; otherwise it fits the width.
            if (mBitmapWidth * content.height() > content.width() * mBitmapHeight) {
                scale = content.height() / mBitmapHeight;
                dx = (content.width() - mBitmapWidth * scale) * 0.5f;
            } else {
                scale = content.width() / mBitmapWidth;
                dy = (content.height() - mBitmapHeight * scale) * 0.5f;
            }
            mShaderMatrix.setScale(scale, scale);
            mShaderMatrix.postTranslate(content.left + dx, content.top + dy);
        } else {
            Matrix.ScaleToFit fit = mScaleType == ImageView.ScaleType.FIT_CENTER
                    ? Matrix.ScaleToFit.CENTER : Matrix.ScaleToFit.FILL;
            RectF src = new RectF(0, 0, mBitmapWidth, mBitmapHeight);
            mShaderMatrix.setRectToRect(src, content, fit);
            // Shrinks content to the area the bitmap really covers, so the border hugs the
            // picture. For 100×100 in 192×92 with FIT_CENTER, the scale is 0.92, giving
            // (54,4,146,96) with the border rect at (52,2,148,98).
            mShaderMatrix.mapRect(content, src);
            mBorderRect.set(content);
            mBorderRect.inset(-half, -half);
        }
        // getShader returns the BitmapShader set in the constructor.
        mBitmapPaint.getShader().setLocalMatrix(mShaderMatrix);
        // The bitmap is filled only inside the content rect, which lies inside the border's inner
        // edge.
        mDrawRect.set(content);
    }

    @Override
    public void draw(Canvas canvas) {
        // An oval ignores mCornerRadius.
        if (mOval) {
            canvas.drawOval(mDrawRect, mBitmapPaint);
            if (mBorderWidth > 0) {
                canvas.drawOval(mBorderRect, mBorderPaint);
            }
        } else {
            canvas.drawRoundRect(mDrawRect, mCornerRadius, mCornerRadius, mBitmapPaint);
            if (mBorderWidth > 0) {
                canvas.drawRoundRect(mBorderRect, mCornerRadius, mCornerRadius, mBorderPaint);
            }
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // The bitmap's own size, whatever the padding or border.
        return mBitmapWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmapHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the bitmap paint gets the alpha; the border stays opaque to its own colour.
        mBitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mBitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Everything outside the oval or rounded rect is left unpainted, so the result is never
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }

    public Bitmap getSourceBitmap() {
        return mBitmap;
    }
}
