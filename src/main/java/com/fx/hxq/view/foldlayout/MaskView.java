/*
 * Paints a vertical gradient over its whole area, from fully transparent at the top to the mask
 * color at the bottom, so the content beneath fades into that color.
 */
package com.fx.hxq.view.foldlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class MaskView extends View {
    private int mMaskColor;

    public MaskView(Context context) {
        // Defaults to opaque white.
        this(context, 0xFFFFFFFF);
    }

    public MaskView(Context context, int maskColor) {
        super(context);
        mMaskColor = maskColor;
    }

    public MaskView(Context context, @Nullable AttributeSet attrs) {
        // This constructor leaves mMaskColor at 0, so the gradient shows no visible color.
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint p = new Paint();
        p.setShader(new LinearGradient(0, 0, 0, getHeight()
                , 0, mMaskColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), p);
    }
}
