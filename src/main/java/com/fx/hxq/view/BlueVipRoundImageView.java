/*
 * Rounded-corner image view that, while fansGroup is true, overlays a badge bitmap from the
 * vipxxhdpi resource in a square at the bottom-right corner. setFansGroup stores the flag and
 * triggers a redraw. The first badge draw creates the paint, converts the badge size from dp to
 * pixels, decodes the bitmap once and registers it with BitmapUtils. Later draws reuse that same
 * bitmap without checking whether it has been recycled. Unlike BlueVipImageView, the decode
 * happens only once per view instance.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.fx.hxq.R;
import com.talrarel.helper.utils.BitmapUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.RoundAngleImageView;

import java.lang.ref.SoftReference;

public class BlueVipRoundImageView extends RoundAngleImageView {

    public BlueVipRoundImageView(Context context) {
        super(context);
    }

    public BlueVipRoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlueVipRoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Badge side length: 16 until the first badge draw, then converted to pixels.
     */
    int defaultVipWidth = 16;
    Paint mPaint;
    Bitmap bitmap;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fansGroup) {
            // mPaint doubles as the first-draw marker, so the dp conversion and the bitmap decode
            // each run once together.
            if(mPaint == null) {
                mPaint = new Paint();
                defaultVipWidth = SUtils.getDip(getContext(), defaultVipWidth);
                SoftReference<Bitmap> softBitmap = new SoftReference<Bitmap>(SUtils.decodeBackgoundBitmapFromResource(getContext().getResources(), R.drawable.vipxxhdpi,
                        SUtils.screenWidth, SUtils.screenHeight));
                bitmap = softBitmap.get();
                BitmapUtils.getInstance().addBitmap(bitmap, getContext());
            }
            // Square of defaultVipWidth pixels whose bottom-right corner is the view's
            // bottom-right corner.
            Rect rect = new Rect();
            rect.right = getWidth();
            rect.bottom = getHeight();
            rect.left = rect.right - defaultVipWidth;
            rect.top = rect.bottom - defaultVipWidth;
            canvas.drawBitmap(bitmap, null, rect, mPaint);
            canvas.save();
        }
    }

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
