/*
 * Draws the strings as rows of fixed height, moved up by a pixel offset, so that the offset for
 * row i is i times the row height and puts that row at the vertical centre. Touch handling changes
 * the offset, keeps it within the rows and sets the highlighted index to the nearest row. On
 * release or cancel, setHighlightPosition snaps the offset onto that row. A tap that never passes
 * the touch slop moves the highlight by as many rows as lie between the tap and the centre. onDraw
 * reads only the offset and the highlighted index, and setTexts resets both.
 */
package com.talrarel.helper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker of text rows: the row in the middle, between two lines, is highlighted. Drag
 * to move the rows (they settle on the nearest row) or tap a row to bring it to the middle.
 */
public class TextSelectView extends View {

    /**
     * Sets the height asked for in onMeasure: five rows plus padding.
     */
    private static final int VISIBLE_ROWS = 5;

    private final List<String> mTexts = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private int mItemHeight;
    private float mTextSize;
    private float mHighlightTextSize;
    private int mTextColor = 0xff999999;
    private int mHighlightColor = 0xff333333;

    private int mHighlightPosition;
    /**
     * Scroll distance in pixels: 0 centres the first row, and touch handling keeps it between 0
     * and (size - 1) * mItemHeight.
     */
    private float mOffset;
    /**
     * Down point for the slop test; mLastY gives the step between move events, and mMoved stays
     * true from the slop crossing until the next down.
     */
    private float mDownY;
    private float mLastY;
    private boolean mMoved;

    public TextSelectView(Context context) {
        this(context, null);
    }

    public TextSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Movement within this distance of the down point counts as a tap, not a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mHighlightTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xffe6e6e6);
        // Lines are one density-independent pixel thick, and never under one pixel.
        mLinePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
    }

    /**
     * Shows these rows, with the first one highlighted.
     */
    public void setTexts(List<String> texts) {
        mTexts.clear();
        if (texts != null) {
            mTexts.addAll(texts);
        }
        // The offset goes back to 0 too; an old offset could point past the end of a shorter list.
        mHighlightPosition = 0;
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * @return the index of the highlighted row
     */
    public int getHighlightPosition() {
        return mHighlightPosition;
    }

    public void setHighlightPosition(int position) {
        // With no rows there is nothing to clamp against, so the index and offset stay as they
        // are.
        if (mTexts.isEmpty()) {
            return;
        }
        // Out-of-range positions are clamped: with 5 rows, 7 becomes 4 and -2 becomes 0.
        mHighlightPosition = Math.max(0, Math.min(position, mTexts.size() - 1));
        mOffset = mHighlightPosition * mItemHeight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // At density 2 a row is 88 px, so the wanted height is 440 px plus padding; resolveSize
        // then applies the parent's spec.
        int wanted = mItemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(wanted, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        for (int i = 0; i < mTexts.size(); i++) {
            // Example: height 440 gives centerY 220; with offset 176, row 2 sits at 220 + 176 -
            // 176 = 220, the centre.
            float rowCenter = centerY + i * mItemHeight - mOffset;
            // Rows lying more than one row height outside the view are not drawn.
            if (rowCenter < -mItemHeight || rowCenter > getHeight() + mItemHeight) {
                continue;
            }
            boolean highlighted = i == mHighlightPosition;
            mTextPaint.setTextSize(highlighted ? mHighlightTextSize : mTextSize);
            mTextPaint.setColor(highlighted ? mHighlightColor : mTextColor);
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            // Ascent is negative and descent positive, so subtracting their mean centres the
            // glyphs on rowCenter.
            float baseline = rowCenter - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(mTexts.get(i), centerX, baseline, mTextPaint);
        }
        // The two lines sit half a row above and below the centre, framing the highlighted row.
        float half = mItemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mLinePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTexts.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                mMoved = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture once it has begun
                    // here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                // Until the finger passes the slop the gesture may still be a tap, so the offset
                // stays unchanged.
                if (!mMoved && Math.abs(y - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                if (mMoved) {
                    // A finger moving down (y grows) lowers the offset and brings earlier rows to
                    // the centre.
                    mOffset -= y - mLastY;
                    float max = (mTexts.size() - 1) * mItemHeight;
                    mOffset = Math.max(0, Math.min(mOffset, max));
                    // Nearest row while dragging: offset 130 with 88 px rows gives round(1.48) =
                    // 1.
                    mHighlightPosition = Math.round(mOffset / mItemHeight);
                    invalidate();
                }
                // Updated on every move, even before the slop is passed, so the first drag step
                // uses only the movement since the previous event.
                mLastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (mMoved) {
                    // A drag snaps to the row nearest the current offset.
                    setHighlightPosition(Math.round(mOffset / mItemHeight));
                } else {
                    // Tap example: at y = 390 in a 440 px view with 88 px rows, (390 - 220) / 88 =
                    // 1.93 rounds to 2 rows below the centre.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    setHighlightPosition(mHighlightPosition + rows);
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // An interrupted gesture also snaps to the nearest row.
                setHighlightPosition(Math.round(mOffset / mItemHeight));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

}
