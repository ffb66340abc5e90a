package com.talrarel.helper.recycle;

/**
 * Callbacks of a MaterialRefreshLayout: a pull down asks for a refresh, a pull up (or reaching the
 * end of the list) asks for the next page, and onfinish follows the end of a refresh.
 */
public abstract class MaterialRefreshListener {

    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
    }

    public void onfinish() {
    }

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
