package com.fx.hxq.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.recycle.ScollViewRefreshLayout;
import com.talrarel.helper.view.SRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The paging behind handleViewData: keeps the rows shown in each list, replaces them with page 0
 * and appends later pages, and ends load-more after a short page.
 */
class ListPager {
    /**
     * A page with fewer rows than this is the last one.
     */
    static final int MIN_PAGE_SIZE = 10;

    private final Map<RecyclerView, List<Object>> rows = new HashMap<RecyclerView, List<Object>>();

    /**
     * extraRows: rows of the page that are not list items (e.g. inserted ads), left out of the
     * short-page check.
     */
    void show(Object obj, RecyclerView recyclerView, SRecycleView sRecycleView, boolean loadMore,
              int pageIndex, int extraRows) {
        List<?> page = obj instanceof List ? (List<?>) obj : new ArrayList<Object>();
        if (recyclerView != null) {
            List<Object> shown = rows.get(recyclerView);
            if (pageIndex == 0 || shown == null) {
                // The page's own list when it can grow: screens keep it and add or replace rows in
                // it (e.g. an address just added), which the adapter then shows.
                shown = page instanceof ArrayList ? (List<Object>) page : new ArrayList<Object>(page);
                rows.put(recyclerView, shown);
            } else if (shown != page) {
                shown.addAll(page);
            }
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter instanceof SRecycleAdapter) {
                ((SRecycleAdapter) adapter).notifyDataChanged(shown);
            } else if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (loadMore && sRecycleView != null && (recyclerView == null || recyclerView == sRecycleView.getRefreshViewForTypeRecycleView())) {
            sRecycleView.setPullUpRefreshable(page.size() - extraRows >= MIN_PAGE_SIZE);
        }
    }

    static void finishLoad(View view) {
        if (view instanceof SRecycleView) {
            ((SRecycleView) view).finishPullDownRefresh();
            ((SRecycleView) view).finishPullUpRefresh();
        } else if (view instanceof ScollViewRefreshLayout) {
            ((ScollViewRefreshLayout) view).finishPullDownRefresh();
            ((ScollViewRefreshLayout) view).finishPullUpRefresh();
        }
    }
}
