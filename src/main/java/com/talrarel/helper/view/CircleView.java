/*
 * Draws a filled shape with an optional border in one of two modes, a circle or a rounded
 * rectangle. The constructor chain reads every setting once from XML attributes, and onDraw paints
 * two shapes on top of each other with one shared Paint. The border color goes down first at full
 * size, then the fill color is drawn inset by the border width, so the border shows as the
 * uncovered ring or frame.
 */
package com.talrarel.helper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.talrarel.helper.R;

public class CircleView extends View
{
    /**
     * 圆角的大小
     */
    private float           mRadius;
    /**
     * 边界-宽度
     */
    private float           mBorderWidth;
    /**
     * 边界-颜色
     */
    private int             mBorderColor;
    /**
     * 填充-颜色
     */
    private int             mSolidColor;
    /**
     * 是否圆形
     */
    private boolean         mCircle;
    /**
     * Reused for both draws; only its color is switched, so onDraw allocates no Paint.
     */
    private Paint           mPaint;

    public CircleView(Context context)
    {
        this(context, null);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        //获取自定义属性和默认值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleView, defStyleAttr,
                0);
        // getDimensionPixelSize returns whole pixels, so the float fields only ever hold integer
        // values.
        mRadius = a.getDimensionPixelSize(R.styleable.CircleView_circle_cornerRadius, 0);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleView_circle_borderWidth, 0);
        mBorderColor = a.getColor(R.styleable.CircleView_circle_borderColor, Color.WHITE);
        mSolidColor = a.getColor(R.styleable.CircleView_circle_solidColor,
                ContextCompat.getColor(context, R.color.red_ff61));
        // Circle mode is on by default, so a plain tag with no attributes draws a circle in the
        // default red.
        mCircle = a.getBoolean(R.styleable.CircleView_circle_is_circle, true);
        //注意，别忘了回收
        a.recycle();
        // Paint's default style is fill, so the border draw is a solid shape that the fill then
        // covers. Anti-aliasing smooths the curved edges.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float x = width / 2f, y = height / 2f;

        if (mCircle)
        {
            // The smaller half-side keeps the circle inside the view: a 100x80 view gives a centre
            // of (50, 40) and a radius of 40.
            float radius = Math.min(x, y);
            //绘制描边
            if (mBorderWidth > 0)
            {
                mPaint.setColor(mBorderColor);
                canvas.drawCircle(x, y, radius, mPaint);
            }
            //绘制填充
            mPaint.setColor(mSolidColor);
            // With a border of 4 the fill radius is 36, leaving a 4 px ring of border color.
            canvas.drawCircle(x, y, radius - mBorderWidth, mPaint);
        }
        else
        {
            //绘制描边
            if (mBorderWidth > 0)
            {
                mPaint.setColor(mBorderColor);
                canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, mPaint);
            }
            //绘制填充
            mPaint.setColor(mSolidColor);
            // Both the rectangle and its corner radius shrink by the border width, so the inner
            // curve follows the outer one: radius 12 with border 4 gives an inner radius of 8.
            canvas.drawRoundRect(new RectF(mBorderWidth, mBorderWidth, width - mBorderWidth,
                    height - mBorderWidth), mRadius - mBorderWidth,
                    mRadius - mBorderWidth, mPaint);
        }
    }
}
