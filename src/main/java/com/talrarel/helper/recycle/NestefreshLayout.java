package com.talrarel.helper.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.talrarel.helper.view.PtrFrameLayout;
import com.talrarel.helper.view.ScrollableLayout;

/**
 * Pull-to-refresh frame for nested content (a PtrFrameLayout or a ScrollableLayout holding
 * lists). A pull down refreshes only when the nested content says it is at its top.
 */
public class NestefreshLayout extends MaterialRefreshLayout {

    public NestefreshLayout(Context context) {
        super(context);
    }

    public NestefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes the view the content whose position decides the pull. A view without a parent is
     * added to this layout first.
     */
    public void addRefreshView(View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() == null) {
            addContentView(view);
        }
        setRefreshView(view);
    }

    @Override
    protected boolean canChildScrollUp() {
        View target = getContentView();
        if (target instanceof PtrFrameLayout) {
            return !((PtrFrameLayout) target).canPullDown();
        }
        ScrollableLayout scrollableLayout = findScrollableLayout(target);
        if (scrollableLayout != null) {
            return !scrollableLayout.canPtr();
        }
        return super.canChildScrollUp();
    }

    private ScrollableLayout findScrollableLayout(View view) {
        if (view instanceof ScrollableLayout) {
            return (ScrollableLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ScrollableLayout found = findScrollableLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
