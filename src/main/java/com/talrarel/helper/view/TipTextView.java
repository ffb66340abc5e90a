/*
 * A TextView that draws a small badge, with its own text, color and background, just past the
 * top-right corner of its centred text. The constructor reads the badge style from XML attributes
 * and derives the offsets from the badge text size. onMeasure grows a size that is not exact so
 * the badge fits, and onDraw paints the rounded background and then the badge text. Changing the
 * badge text or its visibility asks for both a new layout and a redraw.
 */
package com.talrarel.helper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.talrarel.helper.R;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

public class TipTextView extends AppCompatTextView {

    private int tipOffsetX;
    private int tipOffsetY;

    private int tipPadding;

    private int tipTextSize;
    private int tipTextColor;
    private int tipTextBackgroundColor;
    private String tipText;

    private boolean showTip;

    private Paint mPaint;

    public TipTextView(Context context) {
        this(context, null);
    }

    public TipTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TipTextView, defStyle, 0);
        tipTextSize = typedArray.getDimensionPixelSize(R.styleable.TipTextView_tipSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        tipText = typedArray.getString(R.styleable.TipTextView_tipText);
        tipTextColor = typedArray.getColor(R.styleable.TipTextView_tipColor, Color.WHITE);
        tipTextBackgroundColor = typedArray.getColor(R.styleable.TipTextView_tipBackgroundColor, ContextCompat.getColor(context, R.color.red_ff61));
        showTip = typedArray.getBoolean(R.styleable.TipTextView_tipShow, true);
        typedArray.recycle();

        tipPadding = SUtils.getDip(context, 3);
        // The offsets scale with the badge size: at 22 px the badge moves 4 px right and 5 px up
        // from the text corner.
        tipOffsetX = (int) (tipTextSize / 5.5);
        tipOffsetY = -(tipTextSize >> 2);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Centring the main text is what lets onDraw find the text's corner from the view size and
        // text bounds alone.
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showTip || STextUtils.isEmpty(tipText)) {
            return;
        }

        // 获取Text的相关信息
        TextPaint textPaint = getPaint();
        String textString = getText().toString();
        Rect bounds = new Rect();// 存储text的Rect
        textPaint.getTextBounds(textString, 0, textString.length(), bounds);

        mPaint.setTextSize(tipTextSize);
        Rect tipFontBounds = new Rect();
        mPaint.getTextBounds(tipText, 0, tipText.length(), tipFontBounds);
        // This is half the badge text height plus padding, which is also half the background's
        // height, so the corners become fully round ends.
        int strokeWidth = (tipFontBounds.height() >> 1) + tipPadding;

        // 布局参数设置
        float tipFontOffsetX = tipFontBounds.centerY();
        // Addition binds before the shift, so this is (width + text width) / 2, the right edge of
        // the centred text, plus the x offset; startY is likewise the top of the text plus the y
        // offset.
        float startX = (getWidth() + bounds.width() >> 1) + tipOffsetX;
        float startY = (getHeight() - bounds.height() >> 1) + tipOffsetY;

        // 绘背景圆
        mPaint.setColor(tipTextBackgroundColor);
        mPaint.setStyle(Paint.Style.FILL);
        RectF oval = new RectF();
        float cicle = (tipFontBounds.width() >> 1) + tipPadding;
        float heigth = (tipFontBounds.height() >> 1) + tipPadding;
        // The half width is never less than the half height, so a short tip stays round rather
        // than narrow: bounds of 10 by 8 with padding 3 give a 16 by 14 shape whose corner radius
        // of 7 rounds each end fully.
        if (cicle < heigth) cicle = heigth;
        oval.left = (startX - cicle);
        oval.top = (startY - (tipFontBounds.height() >> 1) - tipPadding);
        oval.right = (oval.left + 2 * cicle);
        oval.bottom = (oval.top + tipFontBounds.height() + (tipPadding << 1));
        canvas.drawRoundRect(oval, strokeWidth, strokeWidth, mPaint);

        // 写提示文字
        mPaint.setColor(tipTextColor);
        canvas.drawText(tipText, startX, startY - tipFontOffsetX, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // 精确值的时候就不必自己计算了
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY || STextUtils.isEmpty(tipText)) {
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        mPaint.setTextSize(tipTextSize);
        Rect tipFontBounds = new Rect();
        mPaint.getTextBounds(tipText, 0, tipText.length(), tipFontBounds);

        if (widthSpecMode != MeasureSpec.EXACTLY) {
            int radius = tipFontBounds.width() >> 1;
            int offsetRadius = tipFontBounds.height() >> 1;
            if (radius < offsetRadius) radius = offsetRadius;
            // Space is added on both sides so the text stays centred: bounds of 10 by 8, an x
            // offset of 4 and padding of 3 give 5 + 4 + 3 = 12, so the view is 24 pixels wider. A
            // negative result adds nothing.
            int offset = radius + tipOffsetX + tipPadding;
            if (offset < 0) offset = 0;
            width = getMeasuredWidth() + (offset << 1);
        }
        if (heightSpecMode != MeasureSpec.EXACTLY) {
            // The y offset is usually negative because the badge is raised, so subtracting it adds
            // room: a half height of 4, an offset of -5 and padding of 3 make the view 24 pixels
            // taller.
            int offset = (tipFontBounds.height() >> 1) - tipOffsetY + tipPadding;
            if (offset < 0) offset = 0;
            height = getMeasuredHeight() + (offset << 1);
        }

        setMeasuredDimension(width, height);
    }

    public int getTipTextColor() {
        return tipTextColor;
    }

    public void setTipTextColor(int tipTextColor) {
        this.tipTextColor = tipTextColor;
    }

    public int getTipTextBackgroundColor() {
        return tipTextBackgroundColor;
    }

    public void setTipTextBackgroundColor(int tipTextBackgroundColor) {
        this.tipTextBackgroundColor = tipTextBackgroundColor;
    }

    public int getTipTextSize() {
        return tipTextSize;
    }

    public void setTipTextSize(int tipTextSize) {
        this.tipTextSize = tipTextSize;
    }

    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
        // The measured size depends on the badge, so a layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        requestLayout();
        invalidate();
    }
}
