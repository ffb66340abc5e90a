package com.talrarel.helper.view.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.talrarel.helper.view.xgallery.transformer.BottomScalePageTransformer;

/**
 * Gallery of cards: a ViewPager narrower than this frame, so the neighbouring pages peek in at
 * the sides and shrink as they move away from the centre. Touches anywhere in the frame move
 * the pager.
 */
public class GalleryView extends FrameLayout {

    private final ViewPager mViewPager;

    public GalleryView(Context context) {
        this(context, null);
    }

    public GalleryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        mViewPager = new ViewPager(context);
        mViewPager.setClipChildren(false);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageTransformer(false, new BottomScalePageTransformer());
        int side = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.leftMargin = side;
        params.rightMargin = side;
        addView(mViewPager, params);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mViewPager.dispatchTouchEvent(event);
    }
}
