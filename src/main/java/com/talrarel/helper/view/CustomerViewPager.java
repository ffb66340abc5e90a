/*
 * Extends ViewPager to keep its own copy of the selected page index, starting at 0, and to pass
 * each touch event to one optional listener before normal dispatch. The copy is updated in two
 * ways: by a page-change listener registered in the constructor, and by the setCurrentItem
 * overrides, which read getCurrentItem back after the call.
 */
package com.talrarel.helper.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that remembers the selected page and passes every touch to an optional listener.
 */
public class CustomerViewPager extends ViewPager {

    private int mCurrentPosition;
    private OnViewPagerTouchListener mOnViewPagerTouchListener;

    public CustomerViewPager(Context context) {
        // Delegates to the two-argument constructor, so the page-change listener is registered
        // whichever constructor is used.
        this(context, null);
    }

    public CustomerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
            }
        });
    }

    /**
     * @return the page selected last
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        // Stores the page the pager actually selected rather than the requested item.
        mCurrentPosition = getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
        mCurrentPosition = getCurrentItem();
    }

    public void setOnViewPagerTouchListener(OnViewPagerTouchListener listener) {
        this.mOnViewPagerTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnViewPagerTouchListener != null) {
            // The listener only observes the event and cannot consume it; the return value always
            // comes from super.
            mOnViewPagerTouchListener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnViewPagerTouchListener {
        void onTouch(MotionEvent ev);
    }
}
