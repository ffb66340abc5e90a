/*
 * Draws separators between the items of a vertical or horizontal RecyclerView and reserves room
 * for them. getItemOffsets adds gaps around each item, and onDraw paints into those gaps, either
 * with a Drawable or, when none is set, with a Paint line as thick as the gap. When the adapter is
 * an SRecycleMoreAdapter, its header and footer rows get no divider lines, and the first and last
 * ordinary rows decide whether edge lines are drawn. Two flags add dividers on the outer sides or
 * at the ends.
 */
package com.talrarel.helper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrarel.helper.recycle.SRecycleMoreAdapter;

/**
 * 线性列表的分隔线，可选是否包含两端
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Theme attribute read by the Context constructor to get the platform list divider.
     */
    private static final int[] ATTRS = {android.R.attr.listDivider};
    public static final int    HORIZONTAL_LIST = 0;
    public static final int    VERTICAL_LIST = 1;
    private int                mOrientation;
    /**
     * item间的宽度
     */
    private int                mDivideSize;
    /**
     * Header and footer counts are written only in getItemOffsets, and only for an
     * SRecycleMoreAdapter; for other adapters they stay 0.
     */
    private int                mHeaderCount;
    private int                mFooterCount;
    /**
     * item分隔线的样式
     */
    private Drawable mDividerDrawable;
    private Paint    mPaint;
    private Rect    mRectPadding;
    /**
     * 包含水平两端
     */
    private boolean mIncludeHorizontalHeadAndTail;
    /**
     * 包含竖直两端
     */
    private boolean mIncludeVerticalHeadAndTail;

    /**
     * Default divider will be used
     */
    public LinearItemDecoration(Context context)
    {
        // Reads the drawable behind the theme's android:listDivider; the TypedArray is recycled
        // once that one value is taken.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDividerDrawable = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        mRectPadding = new Rect();
        setOrientation(VERTICAL_LIST);
    }

    /**
     * Custom divider will be used
     */
    public LinearItemDecoration(Drawable drawable)
    {
        this(VERTICAL_LIST, drawable);
    }

    /**
     * Custom divider will be used 分隔线通过Drawable来定义
     */
    public LinearItemDecoration(int orientation, Drawable drawable)
    {
        // Drawable mode: mPaint stays null and mDivideSize stays 0, so every draw and offset path
        // takes the drawable branch.
        mDividerDrawable = drawable;
        mRectPadding = new Rect();
        setOrientation(orientation);
    }

    /**
     * Custom divider will be used 分隔线通过mDivideSize;mPaint来定义
     */
    public LinearItemDecoration(int orientation, int color, int divideSize)
    {
        this(orientation, color, divideSize, new Rect());
    }

    public LinearItemDecoration(int orientation, int color, int divideSize, Rect padding)
    {
        mDivideSize = divideSize;
        mPaint = new Paint();
        mPaint.setColor(color);
        // The stroke width equals the gap size, and the draw code puts the line at the gap's
        // centre: with size 4 a line at t+2 covers t to t+4.
        mPaint.setStrokeWidth(divideSize);
        mRectPadding = padding;
        setOrientation(orientation);
    }

    public void setOrientation(int orientation)
    {
        // Only the two list constants are accepted, so the later vertical/else branches always see
        // one of them.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST)
        {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    /**
     * 包含水平两端
     */
    public void setIncludeHorizontalHeadAndTail(boolean includeHorizontalAll)
    {
        mIncludeHorizontalHeadAndTail = includeHorizontalAll;
    }

    /**
     * 包含竖直两端
     */
    public void setIncludeVerticalHeadAndTail(boolean includeVerticalAll)
    {
        mIncludeVerticalHeadAndTail = includeVerticalAll;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        // Any orientation other than VERTICAL_LIST was rejected in setOrientation, so the else
        // case is HORIZONTAL_LIST.
        if (mOrientation == VERTICAL_LIST)
        {
            drawVertical(c, parent);
        }
        else
        {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent)
    {
        final int childCount = parent.getChildCount();
        // Every attached child is visited, so the last one also draws its divider here.
        for (int i = 0; i < childCount; i++)
        {
            final View child = parent.getChildAt(i);
            if (isHeaderAndFooter(parent, child))
            {
                continue;
            }
            // The divider span is the parent's inner width, reduced further by the padding Rect
            // passed to the constructor.
            final int left = parent.getPaddingLeft() + mRectPadding.left;
            final int right = parent.getWidth() - parent.getPaddingRight() - mRectPadding.right;
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //处理 HeadAndTail
            if (mIncludeHorizontalHeadAndTail)
            {
                //左边
                int l = parent.getPaddingLeft(), r = l, t, b;
                // Top and bottom include the child's margins, so the side strips cover the whole
                // slot and not only the view.
                t = child.getTop() - params.topMargin;
                b = child.getBottom() + params.bottomMargin;
                if (mDividerDrawable != null)
                {
                    int width = mDividerDrawable.getIntrinsicHeight();
                    r += width;
                    // The strip is stretched by its thickness above and below, so it reaches into
                    // the dividers above and below and the corners close.
                    t -= width;
                    b += width;
                    mDividerDrawable.setBounds(l, t, r, b);
                    mDividerDrawable.draw(c);
                }
                else
                {
                    int x = l + mDivideSize / 2;
                    t -= mDivideSize;
                    b += mDivideSize;
                    c.drawLine(x, t, x, b, mPaint);
                }
                //右边
                l = r = parent.getWidth() - parent.getPaddingRight();
                if (mDividerDrawable != null)
                {
                    int width = mDividerDrawable.getIntrinsicHeight();
                    r -= width;
                    mDividerDrawable.setBounds(l, t, r, b);
                    mDividerDrawable.draw(c);
                }
                else
                {
                    int x = l + mDivideSize / 2;
                    c.drawLine(x, t, x, b, mPaint);
                }
            }
            //处理 VerticalHeadAndTail
            if (!mIncludeVerticalHeadAndTail && isLastCommonChild(parent, child))
            {
                return;
            }
            if (mIncludeVerticalHeadAndTail && isFirstCommonChild(parent, child))
            {
                int t, b;
                // The extra divider sits above the first ordinary row's top margin, inside the gap
                // that getItemOffsets gives as top.
                t = b = child.getTop() - params.topMargin;
                if (mDividerDrawable != null)
                {
                    t -= mDividerDrawable.getIntrinsicHeight();
                    mDividerDrawable.setBounds(left, t, right, b);
                    mDividerDrawable.draw(c);
                }
                else
                {
                    int y = t - mDivideSize / 2;
                    c.drawLine(left, y, right, y, mPaint);
                }
            }
            int t, b;
            // Each remaining row gets a divider directly below its bottom margin, inside the
            // bottom offset.
            t = b = child.getBottom() + params.bottomMargin;
            if (mDividerDrawable != null)
            {
                b += mDividerDrawable.getIntrinsicHeight();
                mDividerDrawable.setBounds(left, t, right, b);
                mDividerDrawable.draw(c);
            }
            else
            {
                int y = t + mDivideSize / 2;
                c.drawLine(left, y, right, y, mPaint);
            }
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent)
    {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            final View child = parent.getChildAt(i);
            if (isHeaderAndFooter(parent, child))
            {
                continue;
            }
            //处理 HeadAndTail
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mIncludeHorizontalHeadAndTail)
            {
                //上边
                int l, r, t, b;
                l = child.getLeft() - params.leftMargin;
                r = child.getRight() + params.rightMargin;
                // The horizontal strips run along the parent's top and bottom padding edges,
                // widened by one thickness on each side so they meet the vertical dividers.
                t = b = parent.getPaddingTop();
                if (mDividerDrawable != null)
                {
                    int height = mDividerDrawable.getIntrinsicHeight();
                    l -= height;
                    r += height;
                    b += height;
                    mDividerDrawable.setBounds(l, t, r, b);
                    mDividerDrawable.draw(c);
                }
                else
                {
                    int y = t + mDivideSize / 2;
                    l -= mDivideSize;
                    r += mDivideSize;
                    c.drawLine(l, y, r, y, mPaint);
                }
                //底部
                t = b = parent.getHeight() - parent.getPaddingBottom();
                if (mDividerDrawable != null)
                {
                    int height = mDividerDrawable.getIntrinsicHeight();
                    b += height;
                    mDividerDrawable.setBounds(l, t, r, b);
                    mDividerDrawable.draw(c);
                }
                else
                {
                    int y = t + mDivideSize / 2;
                    c.drawLine(l, y, r, y, mPaint);
                }
            }
            //处理 VerticalHeadAndTail
            if (!mIncludeVerticalHeadAndTail && isLastCommonChild(parent, child))
            {
                // Leaves the loop, so later attached children draw no dividers.
                break;
            }
            if (mIncludeVerticalHeadAndTail && isFirstCommonChild(parent, child))
            {
                int l, r;
                // The extra vertical line goes just left of the first ordinary item's left margin.
                l = r = child.getLeft() - params.leftMargin;
                if (mDividerDrawable != null)
                {
                    l -= mDividerDrawable.getIntrinsicHeight();
                    mDividerDrawable.setBounds(l, top, r, bottom);
                    mDividerDrawable.draw(c);
                }
                else
                {
                    int x = l + mDivideSize / 2;
                    c.drawLine(x, top, x, bottom, mPaint);
                }
            }
            int l, r;
            l = r = child.getRight() + params.rightMargin;
            if (mDividerDrawable != null)
            {
                // The trailing divider's width comes from the drawable's intrinsic width and is
                // placed right after the item's right margin.
                r += mDividerDrawable.getIntrinsicWidth();
                mDividerDrawable.setBounds(l, top, r, bottom);
                mDividerDrawable.draw(c);
            }
            else
            {
                int x = l + mDivideSize / 2;
                c.drawLine(x, top, x, bottom, mPaint);
            }
        }
    }

    /**
     * 分隔线单位是px
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // The total includes headers and footers, so the last ordinary position is childCount - 1
        // - mFooterCount.
        int childCount = parent.getAdapter().getItemCount();
        int childPosition = parent.getChildAdapterPosition(view);

        RecyclerView.Adapter adapter = parent.getAdapter();
        // The counts are refreshed on every call, so a change in the number of headers or footers
        // shows up on the next layout pass.
        if (adapter != null && adapter instanceof SRecycleMoreAdapter)
        {
            SRecycleMoreAdapter loadmoreAdapter = (SRecycleMoreAdapter) adapter;
            mHeaderCount = loadmoreAdapter.getHeaderCount();
            mFooterCount = loadmoreAdapter.getFooterCount();
        }

        if (mOrientation == VERTICAL_LIST)
        {
            // The gap thickness is the line size in paint mode or the drawable's intrinsic height
            // in drawable mode.
            int l = 0, r = 0, t = 0, b = 0, edge = 0;
            if (mDividerDrawable == null)
            {
                edge = mDivideSize;
            }
            else
            {
                edge = mDividerDrawable.getIntrinsicHeight();
            }

            if (mIncludeHorizontalHeadAndTail)
            {
                l = r = edge;
            }

            if (mIncludeVerticalHeadAndTail && childPosition == mHeaderCount)
            {
                t = edge;
            }

            // With 10 items, 1 header and 1 footer, positions 0 to 7 get a bottom gap, position 8
            // gets one only when end dividers are on, and the footer at 9 gets none.
            if (childPosition < childCount - 1 - mFooterCount || (
                    childPosition == childCount - 1 - mFooterCount && mIncludeVerticalHeadAndTail))
            {
                b = edge;
            }

            outRect.set(l, t, r, b);
        }
        else
        {
            int l = 0, r = 0, t = 0, b = 0, edge = 0;
            if (mDividerDrawable == null)
            {
                edge = mDivideSize;
            }
            else
            {
                edge = mDividerDrawable.getIntrinsicWidth();
            }

            // In horizontal lists the first ordinary item gets a left gap and, through the check
            // below, the last one gets a right gap, both controlled by the horizontal flag.
            if (mIncludeHorizontalHeadAndTail && childPosition == mHeaderCount)
            {
                l = edge;
            }
            if (childPosition < childCount - 1 - mFooterCount || (
                    childPosition == childCount - 1 - mFooterCount && mIncludeHorizontalHeadAndTail))
            {
                r = edge;
            }
            // Top and bottom gaps are added to every item here, not only to the first or last one.
            if (mIncludeVerticalHeadAndTail)
            {
                t = b = edge;
            }
            outRect.set(l, t, r, b);
        }
    }

    /**
     * 判断是否是头视图或者是底视图
     */
    private boolean isHeaderAndFooter(RecyclerView parent, View child)
    {
        boolean result = false;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && adapter instanceof SRecycleMoreAdapter)
        {
            int position = parent.getChildAdapterPosition(child);
            SRecycleMoreAdapter mAdapter = (SRecycleMoreAdapter) adapter;
            // With 10 items, 1 header and 1 footer, positions 0 and 9 match; for any other adapter
            // type every child returns false.
            if (position < mAdapter.getHeaderCount() || position > mAdapter.getItemCount() - 1 - mAdapter.getFooterCount())
            {
                result = true;
            }
        }
        return result;
    }

    /**
     * 是否第一个有效的子View
     */
    private boolean isFirstCommonChild(RecyclerView parent, View child)
    {
        boolean result = false;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null)
        {
            int position = parent.getChildAdapterPosition(child);
            if (adapter instanceof SRecycleMoreAdapter)
            {
                SRecycleMoreAdapter mAdapter = (SRecycleMoreAdapter) adapter;
                // The first ordinary row is the one right after the headers; for a plain adapter
                // it is position 0.
                if (position == mAdapter.getHeaderCount())
                {
                    result = true;
                }
            }
            else
            {
                if (position == 0)
                {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * 是否最后一个有效的子View
     */
    private boolean isLastCommonChild(RecyclerView parent, View child)
    {
        boolean result = false;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null)
        {
            int position = parent.getChildAdapterPosition(child);
            if (adapter instanceof SRecycleMoreAdapter)
            {
                SRecycleMoreAdapter mAdapter = (SRecycleMoreAdapter) adapter;
                // The last ordinary row is the one right before the footers; for a plain adapter
                // it is the final position.
                if (position == mAdapter.getItemCount() - 1 - mAdapter.getFooterCount())
                {
                    result = true;
                }
            }
            else
            {
                if (position == adapter.getItemCount() - 1)
                {
                    result = true;
                }
            }
        }
        return result;
    }

}
