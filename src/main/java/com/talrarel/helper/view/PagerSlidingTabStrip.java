/*
 * Keeps a horizontal row of TextView tabs in step with a ViewPager or with a plain title array,
 * and paints the selection on its own canvas. setViewPager registers the inner PageListener. Its
 * callbacks update mCurrentPosition and mCurrentPositionOffset, which place the indicator, and,
 * when a page is selected, mSelectedPosition, which picks the highlighted title and background.
 * notifyDataSetChanged rebuilds the tab views, and each style setter reapplies through
 * updateTabStyles. onDraw draws the selected-tab background, then the indicator blended between
 * two tabs, then the bottom underline. Tab clicks and setCurposition both go through select, which
 * restyles, scrolls and notifies only on a real change.
 */
package com.talrarel.helper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tab titles for a ViewPager (or for a plain list of titles set with setTitles). The
 * selected title is drawn in the text colour with an indicator line under it, the others in the
 * assist colour; tapping a title selects its page. The strip scrolls sideways when the tabs are
 * wider than it.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds one TextView per tab in position order; child index equals tab position, which onDraw,
     * scrollToChild and notifyTitlesChanged rely on.
     */
    private final LinearLayout mTabsContainer;
    /**
     * One listener instance, so setViewPager can detach it from the previous pager before
     * attaching it to a new one.
     */
    private final PageListener mPageListener = new PageListener();
    private ViewPager mPager;
    private String[] mTitles;
    /**
     * Tab count from the last notifyDataSetChanged; select and setCurposition treat positions
     * outside 0..mTabCount-1 as out of range.
     */
    private int mTabCount;
    /**
     * Tab at the indicator's starting end; together with mCurrentPositionOffset (0 to 1, from
     * onPageScrolled) it places the indicator part way toward the next tab during a swipe.
     */
    private int mCurrentPosition;
    private float mCurrentPositionOffset;
    /**
     * Tab drawn as selected (text colour and background); it changes only on page selection, a
     * click or setCurposition, never mid-swipe.
     */
    private int mSelectedPosition;

    private ViewPager.OnPageChangeListener mDelegatePageListener;
    private OnTabClickListener mOnTabClickListener;
    private TagNotifyCurrentListener mNotifyCurListener;

    private final Paint mRectPaint;
    private int mIndicatorColor = 0xffd4237a;
    private int mIndicatorHeight;
    private int mIndicatorOffsetY;
    private int mUnderlineColor = 0x1a000000;
    private int mUnderlineHeight;
    private int mTabColor;
    private int mTabStrokeWidth;
    private float mTabCorner;

    private boolean mShouldExpand;
    private int mTabWidth;
    /**
     * Fixed tab width in pixels from setTabWithAndHeight; 0 or less means tabs are not fixed-size.
     */
    private int mFixedTabWidth;
    private int mFixedTabHeight;
    /**
     * Whole gap between neighbouring tabs; createTabParams gives half to each side with integer
     * division, so 10px gives 5+5 and 7px gives 3+3.
     */
    private int mTabMargin;
    private int mTabPaddingLeft;
    private int mTabPaddingRight;
    /**
     * In sp; applied with COMPLEX_UNIT_SP, so it follows the user's font scale.
     */
    private int mTextSize = 14;
    private int mTextColor = 0xffd4237a;
    private int mAssitTextColor = 0xff333333;
    private Typeface mTypeface;
    private int mTypefaceStyle = Typeface.NORMAL;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lets the container stretch to the strip's width when the tabs are narrower, so gravity
        // and weight-based expansion have room to act.
        setFillViewport(true);
        // Needed so this scroll view runs onDraw at all; the indicator, background and underline
        // are drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setGravity(Gravity.CENTER);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIndicatorHeight = dip(2);
        // At least 1px, because 0.5dp truncates to 0 on screens with density below 2.
        mUnderlineHeight = Math.max(1, dip(0.5f));
        mTabPaddingLeft = dip(12);
        mTabPaddingRight = dip(12);
        mTabCorner = dip(4);
        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Converts dp to pixels and truncates toward zero, e.g. 12dp at density 2.0 gives 24.
     */
    private int dip(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Shows the titles of the pager's pages and follows its page changes.
     */
    public void setViewPager(ViewPager pager) {
        // Detach from the old pager so its page changes no longer move this strip.
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        // With null the existing tabs stay; later rebuilds and title lookups fall back to mTitles.
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(mPageListener);
        // Selection is taken from the pager before the tabs are built, so updateTabStyles colours
        // the right title on the first pass.
        mCurrentPosition = pager.getCurrentItem();
        mSelectedPosition = mCurrentPosition;
        notifyDataSetChanged();
    }

    /**
     * Titles for a strip without a pager (a pager's own titles win when there is one).
     */
    public void setTitles(String[] titles) {
        // Stores the titles only; notifyDataSetChanged must follow for the tabs to appear.
        mTitles = titles;
    }

    /**
     * Rebuilds the tabs from the pager's titles (or the titles set).
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager == null ? null : mPager.getAdapter();
        // With an adapter its count decides the tab count, and mTitles only supplies titles the
        // adapter returns null for.
        if (adapter != null) {
            mTabCount = adapter.getCount();
        } else {
            mTabCount = mTitles == null ? 0 : mTitles.length;
        }
        for (int i = 0; i < mTabCount; i++) {
            addTab(i, getTitle(i));
        }
        // Clamps the selection when the list shrinks: selected 5 with 3 tabs becomes 2; with 0
        // tabs it becomes 0, and onDraw then draws nothing.
        if (mSelectedPosition >= mTabCount) {
            mSelectedPosition = Math.max(0, mTabCount - 1);
            mCurrentPosition = mSelectedPosition;
        }
        updateTabStyles();
        requestLayout();
        invalidate();
    }

    /**
     * Refreshes the tab texts, e.g. after titles with counts changed.
     */
    public void notifyTitlesChanged() {
        // Only texts are replaced; when the number of tabs changes, notifyDataSetChanged is needed
        // instead.
        int count = Math.min(mTabCount, mTabsContainer.getChildCount());
        for (int i = 0; i < count; i++) {
            View tab = mTabsContainer.getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setText(getTitle(i));
            }
        }
        invalidate();
    }

    /**
     * Lookup order: the adapter's page title, then the mTitles entry, then an empty string.
     */
    private CharSequence getTitle(int position) {
        PagerAdapter adapter = mPager == null ? null : mPager.getAdapter();
        if (adapter != null) {
            CharSequence title = adapter.getPageTitle(position);
            if (title != null) {
                return title;
            }
        }
        if (mTitles != null && position < mTitles.length) {
            return mTitles[position];
        }
        return "";
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        // position is captured per tab, so each listener reports its own index; a rebuild creates
        // new listeners with new indexes.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(position);
                }
                // When the pager reports the change through onPageSelected first, the select call
                // below finds no change and does not notify again.
                if (mPager != null && mPager.getAdapter() != null) {
                    mPager.setCurrentItem(position);
                }
                // Also runs without a pager, so a titles-only strip still reacts to taps.
                select(position);
            }
        });
        // Inserted at its position index so child order always matches tab order.
        mTabsContainer.addView(tab, position, createTabParams());
    }

    private LinearLayout.LayoutParams createTabParams() {
        LinearLayout.LayoutParams params;
        // Precedence: fixed width first, then expand (width 0 with weight 1 so tabs share the
        // width equally), then wrap content; a fixed height of 0 means match parent.
        if (mFixedTabWidth > 0) {
            params = new LinearLayout.LayoutParams(mFixedTabWidth, mFixedTabHeight > 0 ? mFixedTabHeight
                    : ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER_VERTICAL;
        } else if (mShouldExpand) {
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        params.leftMargin = mTabMargin / 2;
        params.rightMargin = mTabMargin / 2;
        return params;
    }

    /**
     * Applies sizes, paddings, colours and the typeface to every tab.
     */
    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View view = mTabsContainer.getChildAt(i);
            // New params on each pass, so changed width, margin or expand settings reach tabs that
            // already exist.
            view.setLayoutParams(createTabParams());
            if (!(view instanceof TextView)) {
                continue;
            }
            TextView tab = (TextView) view;
            tab.setPadding(mTabPaddingLeft, 0, mTabPaddingRight, 0);
            // The minimum width matters only in wrap-content mode; it is reset to 0 for fixed or
            // weighted tabs so it cannot stretch them.
            if (!mShouldExpand && mFixedTabWidth <= 0) {
                tab.setMinWidth(mTabWidth);
            } else {
                tab.setMinWidth(0);
            }
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tab.setTypeface(mTypeface, mTypefaceStyle);
            // Colour follows mSelectedPosition, so this must run after the selection changes.
            tab.setTextColor(i == mSelectedPosition ? mTextColor : mAssitTextColor);
        }
    }

    private void select(int position) {
        // Out-of-range positions are ignored, including every position when there are no tabs.
        if (position < 0 || position >= mTabCount) {
            return;
        }
        boolean changed = position != mSelectedPosition;
        mSelectedPosition = position;
        // With a pager the indicator position comes from the page callbacks; without one it jumps
        // straight to the selected tab.
        if (mPager == null || mPager.getAdapter() == null) {
            mCurrentPosition = position;
            mCurrentPositionOffset = 0;
        }
        updateTabStyles();
        scrollToChild(position, 0);
        invalidate();
        // The listener hears only about real changes, so re-selecting the current tab is silent.
        if (changed && mNotifyCurListener != null) {
            mNotifyCurListener.notifyCur(position);
        }
    }

    /**
     * Highlights the tab at position (the pager is moved separately).
     */
    public void setCurposition(int position) {
        // Out of range, the value is stored clamped at 0 without restyling or notifying: -1 stores
        // 0, 7 with 3 tabs stores 7. This lets a position be set before tabs exist; onDraw and
        // notifyDataSetChanged clamp it later.
        if (position < 0 || position >= mTabCount) {
            mSelectedPosition = position < 0 ? 0 : position;
            mCurrentPosition = mSelectedPosition;
            return;
        }
        mCurrentPosition = position;
        mCurrentPositionOffset = 0;
        select(position);
    }

    private void scrollToChild(int position, int offset) {
        if (mTabCount == 0 || position >= mTabsContainer.getChildCount()) {
            return;
        }
        View child = mTabsContainer.getChildAt(position);
        // Centres the tab: left 400, width 100, strip 300 gives 400 - (300-100)/2 = 300; offset
        // adds swipe progress. Negative targets are clamped to 0, and HorizontalScrollView limits
        // the right end itself.
        int target = child.getLeft() + offset - (getWidth() - child.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || mTabCount == 0 || mTabsContainer.getChildCount() == 0) {
            return;
        }
        final int height = getHeight();
        // Clamp keeps a stored position past the last tab from indexing outside the container.
        int position = Math.min(mCurrentPosition, mTabsContainer.getChildCount() - 1);
        View currentTab = mTabsContainer.getChildAt(position);
        // Drawing is in scrolled content coordinates, so child bounds are shifted by the
        // container's left edge.
        float lineLeft = currentTab.getLeft() + mTabsContainer.getLeft();
        float lineRight = currentTab.getRight() + mTabsContainer.getLeft();
        if (mCurrentPositionOffset > 0f && position < mTabsContainer.getChildCount() - 1) {
            View nextTab = mTabsContainer.getChildAt(position + 1);
            float nextLeft = nextTab.getLeft() + mTabsContainer.getLeft();
            float nextRight = nextTab.getRight() + mTabsContainer.getLeft();
            // Linear blend toward the next tab: offset 0.25, current left 0, next left 200 gives
            // 50.
            lineLeft = mCurrentPositionOffset * nextLeft + (1f - mCurrentPositionOffset) * lineLeft;
            lineRight = mCurrentPositionOffset * nextRight + (1f - mCurrentPositionOffset) * lineRight;
        }

        // background of the selected tab: filled with the tab colour, or outlined by the stroke
        if (Color.alpha(mTabColor) != 0) {
            // The background follows mSelectedPosition, not the swiping indicator, so it moves
            // only when a page is selected.
            View selected = mTabsContainer.getChildAt(Math.min(mSelectedPosition, mTabsContainer.getChildCount() - 1));
            RectF rect = new RectF(selected.getLeft() + mTabsContainer.getLeft(), selected.getTop(),
                    selected.getRight() + mTabsContainer.getLeft(), selected.getBottom());
            mRectPaint.setColor(mTabColor);
            // A stroke straddles the rectangle edge, so insetting by half its width keeps it
            // inside the tab: width 4 insets 2px.
            if (mTabStrokeWidth > 0) {
                mRectPaint.setStyle(Paint.Style.STROKE);
                mRectPaint.setStrokeWidth(mTabStrokeWidth);
                rect.inset(mTabStrokeWidth / 2f, mTabStrokeWidth / 2f);
            }
            canvas.drawRoundRect(rect, mTabCorner, mTabCorner, mRectPaint);
            // Reset to fill because the indicator and underline share this paint.
            mRectPaint.setStyle(Paint.Style.FILL);
        }

        // indicator under the selected title, as wide as its text
        if (mIndicatorHeight > 0 && Color.alpha(mIndicatorColor) != 0) {
            float inset = 0;
            if (currentTab instanceof TextView) {
                TextView tab = (TextView) currentTab;
                // Narrows the indicator to the text: a tab 200 wide with text measuring 120 gives
                // an inset of 40 on each side.
                float textWidth = tab.getPaint().measureText(tab.getText().toString());
                inset = Math.max(0, (currentTab.getWidth() - textWidth) / 2f);
            }
            mRectPaint.setColor(mIndicatorColor);
            // The indicator's bottom sits on top of the underline, shifted by the Y offset.
            float bottom = height - mUnderlineHeight + mIndicatorOffsetY;
            canvas.drawRect(lineLeft + inset, bottom - mIndicatorHeight, lineRight - inset, bottom, mRectPaint);
        }

        // thin line along the bottom of the strip
        if (mUnderlineHeight > 0) {
            mRectPaint.setColor(mUnderlineColor);
            // Spans the container's width, which with fill viewport is at least the strip's width,
            // so it runs under every tab.
            canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mRectPaint);
        }
    }

    /**
     * The delegate gets each pager callback after the strip has handled it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.mDelegatePageListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.mOnTabClickListener = listener;
    }

    /**
     * Called from select with the new position whenever the selection changes.
     */
    public void setNotifyCurListener(TagNotifyCurrentListener listener) {
        this.mNotifyCurListener = listener;
    }

    /**
     * Colour of the selected title.
     */
    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        // Existing tabs are restyled at once; no rebuild is needed.
        updateTabStyles();
    }

    /**
     * Colour of the other titles.
     */
    public void setAssitTextColor(int assitTextColor) {
        this.mAssitTextColor = assitTextColor;
        updateTabStyles();
    }

    /**
     * Title size in sp.
     */
    public void setTextSize(int textSizeSp) {
        this.mTextSize = textSizeSp;
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.mTypeface = typeface;
        this.mTypefaceStyle = style;
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.mIndicatorColor = indicatorColor;
        invalidate();
    }

    /**
     * Moves the indicator line down (positive) or up (negative), in pixels.
     */
    public void setUnderLineColorOffsetY(int offsetY) {
        this.mIndicatorOffsetY = offsetY;
        invalidate();
    }

    /**
     * Height of the line along the bottom of the strip, in pixels.
     */
    public void setUnderlineHeight(int underlineHeight) {
        this.mUnderlineHeight = underlineHeight;
        invalidate();
    }

    /**
     * Colour behind the selected tab; 0 for none.
     */
    public void setTabColor(int tabColor) {
        this.mTabColor = tabColor;
        invalidate();
    }

    /**
     * With a width above 0 the selected tab is outlined instead of filled.
     */
    public void setTabStrokeWidth(int strokeWidth) {
        this.mTabStrokeWidth = strokeWidth;
        invalidate();
    }

    /**
     * Smallest width of a tab, in pixels.
     */
    public void setTabWidth(int tabWidth) {
        // Applies only when neither a fixed size nor expand is set.
        this.mTabWidth = tabWidth;
        updateTabStyles();
    }

    /**
     * Gives every tab a fixed size and gap, in dp.
     */
    public void setTabWithAndHeight(int widthDp, int heightDp, int marginDp) {
        // Converted from dp once here; a width of 0 turns fixed mode off, and a height of 0 makes
        // tabs match the strip's height.
        this.mFixedTabWidth = dip(widthDp);
        this.mFixedTabHeight = dip(heightDp);
        this.mTabMargin = dip(marginDp);
        updateTabStyles();
    }

    public void setTabPaddingLeft(int paddingLeft) {
        // In pixels, unlike the dp values of setTabWithAndHeight.
        this.mTabPaddingLeft = paddingLeft;
        updateTabStyles();
    }

    public void setTabPaddingRight(int paddingRight) {
        this.mTabPaddingRight = paddingRight;
        updateTabStyles();
    }

    /**
     * With true the tabs share the strip's width equally.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.mShouldExpand = shouldExpand;
        updateTabStyles();
    }

    /**
     * Where the tabs sit when narrower than the strip, e.g. Gravity.LEFT or Gravity.CENTER.
     */
    public void setGravity(int gravity) {
        // CENTER_VERTICAL is always added, so any gravity passed in keeps the tabs vertically
        // centred.
        mTabsContainer.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    /**
     * Returns the selected tab, not the indicator's position during a swipe.
     */
    public int getCurrentPosition() {
        return mSelectedPosition;
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called repeatedly while swiping; position is the page on the left and offset runs 0
            // to 1 toward the next page.
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            if (position < mTabsContainer.getChildCount()) {
                // Scroll progress is a fraction of this tab's width: offset 0.5 with a 100px tab
                // scrolls 50px further.
                scrollToChild(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the pager settles, the indicator snaps to its current page and any leftover
            // fraction is cleared.
            if (state == ViewPager.SCROLL_STATE_IDLE && mPager != null) {
                mCurrentPosition = mPager.getCurrentItem();
                mCurrentPositionOffset = 0;
                invalidate();
            }
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentPosition = position;
            mCurrentPositionOffset = 0;
            // select ignores positions outside the tab range.
            select(position);
            if (mDelegatePageListener != null) {
                mDelegatePageListener.onPageSelected(position);
            }
        }
    }

    /**
     * Receives the tapped tab's position before the pager is moved.
     */
    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    /**
     * Receives the new position each time the selection actually changes.
     */
    public interface TagNotifyCurrentListener {
        void notifyCur(int position);
    }
}
