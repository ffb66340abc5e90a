/*
 * ImageView that, while fansGroup is true, draws a badge bitmap from the vipxxhdpi resource over
 * the normal image, squeezed into a square at the bottom-right corner. setFansGroup stores the
 * flag and requests a redraw. onDraw first lets ImageView draw the image, then adds the badge. On
 * the first badge draw it creates the paint and converts the badge size once from dp to pixels. It
 * decodes the bitmap whenever it is missing or recycled and registers it with BitmapUtils.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fx.hxq.R;
import com.talrarel.helper.utils.BitmapUtils;
import com.talrarel.helper.utils.SUtils;

import java.lang.ref.SoftReference;

public class BlueVipImageView extends ImageView {

    public BlueVipImageView(Context context) {
        super(context);
    }

    public BlueVipImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlueVipImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Badge side length: 16 until the first badge draw, then the pixel value returned by
     * SUtils.getDip.
     */
    int defaultVipWidth = 16;
    Paint mPaint;
    Bitmap bitmap;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fansGroup) {
            // mPaint also serves as the "first draw" flag, so the dp conversion runs only once.
            // Running the conversion again would scale the field a second time.
            if(mPaint == null) {
                mPaint = new Paint();
                defaultVipWidth = SUtils.getDip(getContext(), defaultVipWidth);
            }
            // A bitmap recycled since the last frame is decoded again here rather than reused.
            if (bitmap == null || bitmap.isRecycled()) {
                SoftReference<Bitmap> softBitmap = new SoftReference<Bitmap>(SUtils.decodeBackgoundBitmapFromResource(getContext().getResources(), R.drawable.vipxxhdpi,
                        SUtils.screenWidth, SUtils.screenHeight));
                bitmap = softBitmap.get();
                BitmapUtils.getInstance().addBitmap(bitmap, getContext());
            }
            // Square anchored at the bottom-right corner. For example, a 100x100 view with a 48 px
            // badge gives left 52, top 52, right 100, bottom 100.
            Rect rect = new Rect();
            rect.right = getWidth();
            rect.bottom = getHeight();
            rect.left = rect.right - defaultVipWidth;
            rect.top = rect.bottom - defaultVipWidth;
            // Drawing is skipped when the bitmap is recycled, since Canvas cannot draw a recycled
            // bitmap.
            if (!bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, null, rect, mPaint);
                canvas.save();
            }
        }
    }

    /**
     * When false, onDraw draws only the image and does no badge setup at all.
     */
    boolean fansGroup;

    public boolean isFansGroup() {
        return fansGroup;
    }

    /**
     * Forces a redraw so the badge is shown or removed right away.
     */
    public void setFansGroup(boolean fansGroup) {
        this.fansGroup = fansGroup;
        invalidate();
    }
}
