package com.talrarel.helper.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;

/**
 * A list (an NRecycleView) inside a pull-to-refresh frame. Pulling down asks for a refresh;
 * with pull-up on, scrolling to the last row (or pulling up there) asks for the next page. When
 * a loaded list has no items an empty hint is shown over it.
 */
public class SRecycleView extends MaterialRefreshLayout {

    private NRecycleView mRecycleView;
    private TextView mEmptyView;
    private boolean mShowEmptyView = true;
    private boolean mShowEmptyViewDespiteHeader;

    private final RecyclerView.AdapterDataObserver mEmptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public SRecycleView(Context context) {
        this(context, null);
    }

    public SRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecycleView = new NRecycleView(context);
        mRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addContentView(mRecycleView);
        setRefreshView(mRecycleView);

        mEmptyView = new TextView(context);
        mEmptyView.setText("暂无数据");
        mEmptyView.setTextColor(Color.parseColor("#999999"));
        mEmptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setVisibility(View.GONE);
        addView(mEmptyView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && isAtLastRow()) {
                    autoLoadMore();
                }
            }
        });
    }

    /**
     * Scrolled to the end, or the last row with content in view (an SRecycleMoreAdapter's footer
     * may be empty).
     */
    private boolean isAtLastRow() {
        if (!mRecycleView.canScrollVertically(1)) {
            return true;
        }
        RecyclerView.LayoutManager manager = mRecycleView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            int lastRow = manager.getItemCount() - 1;
            RecyclerView.Adapter adapter = mRecycleView.getAdapter();
            if (adapter instanceof SRecycleMoreAdapter) {
                lastRow -= ((SRecycleMoreAdapter) adapter).getFooterCount();
            }
            return last != RecyclerView.NO_POSITION && last >= lastRow;
        }
        return false;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecycleView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mEmptyObserver);
        }
        mRecycleView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mEmptyObserver);
        }
        hideEmptyView();
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecycleView.getAdapter();
    }

    /**
     * @return the list inside
     */
    public View getRefreshView() {
        return mRecycleView;
    }

    public RecyclerView getRefreshViewForTypeRecycleView() {
        return mRecycleView;
    }

    public void setList() {
        mRecycleView.setList();
    }

    public void setGridView(int spanCount) {
        mRecycleView.setGridView(spanCount);
    }

    public void setCommonDividerGrey(int left, int right) {
        mRecycleView.setCommonDividerGrey(left, right);
    }

    /**
     * Grey divider inset by the same amount on both sides.
     */
    public void setCommonDividerGreyLR(int leftRight) {
        mRecycleView.setCommonDividerGrey(leftRight, leftRight);
    }

    public void setInterval(int color, int size) {
        mRecycleView.setInterval(color, size);
    }

    public void setGridDivider(int color, int horizontal, int vertical, Rect padding) {
        mRecycleView.setGridDivider(color, horizontal, vertical, padding);
    }

    /**
     * The text of the empty hint.
     */
    public void setHintContent(int stringRes) {
        mEmptyView.setText(stringRes);
    }

    /**
     * Whether the empty hint appears by itself when a loaded list is empty.
     */
    public void setShowEmptyView(boolean showEmptyView) {
        this.mShowEmptyView = showEmptyView;
        if (!showEmptyView) {
            hideEmptyView();
        }
    }

    /**
     * Normally header rows count as content; with this the hint appears whenever there are no
     * items, headers or not.
     */
    public void setShowEmptyViewDespiteHeader(boolean despiteHeader) {
        this.mShowEmptyViewDespiteHeader = despiteHeader;
    }

    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        mEmptyView.setVisibility(View.GONE);
    }

    public boolean isEmptyViewShowing() {
        return mEmptyView.getVisibility() == View.VISIBLE;
    }

    private void checkEmpty() {
        if (!mShowEmptyView) {
            return;
        }
        RecyclerView.Adapter adapter = mRecycleView.getAdapter();
        if (adapter == null) {
            return;
        }
        boolean empty;
        if (adapter instanceof SRecycleMoreAdapter) {
            SRecycleMoreAdapter moreAdapter = (SRecycleMoreAdapter) adapter;
            boolean noItems = moreAdapter.items == null || moreAdapter.items.isEmpty();
            // An adapter showing its own empty row needs no second hint.
            empty = noItems && !moreAdapter.isEmptyViewShowing()
                    && (moreAdapter.getHeaderCount() == 0 || mShowEmptyViewDespiteHeader);
        } else {
            empty = adapter.getItemCount() == 0;
        }
        if (empty) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }
}
