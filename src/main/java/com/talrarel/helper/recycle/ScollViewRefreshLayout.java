package com.talrarel.helper.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talrarel.helper.view.CustomScrollView;

/**
 * Pull-to-refresh frame around a CustomScrollView. Views given to addRefreshView are stacked
 * vertically inside the scroll view. With pull-up on, scrolling to the bottom loads the next
 * page.
 */
public class ScollViewRefreshLayout extends MaterialRefreshLayout {

    private CustomScrollView mScrollView;
    private LinearLayout mContainer;

    public ScollViewRefreshLayout(Context context) {
        this(context, null);
    }

    public ScollViewRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScollViewRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScrollView = new BottomAwareScrollView(context);
        mScrollView.setFillViewport(true);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mScrollView.addView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addContentView(mScrollView);
        setRefreshView(mScrollView);
    }

    /**
     * Children written inside this layout in a layout file go into the scroll view.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != mScrollView && !isIndicator(child)) {
                removeViewAt(i);
                mContainer.addView(child, 0);
            }
        }
    }

    /**
     * Adds a view below the ones added before.
     */
    public void addRefreshView(View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public CustomScrollView getScrollView() {
        return mScrollView;
    }

    /**
     * Besides reporting to the screen's scroll listener, asks for the next page when scrolled to
     * the bottom.
     */
    private class BottomAwareScrollView extends CustomScrollView {
        BottomAwareScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (t > oldt && isAtBottom()) {
                autoLoadMore();
            }
        }
    }
}
