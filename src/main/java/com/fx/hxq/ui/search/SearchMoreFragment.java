/*
 * Shows a paged list for one result type (group, intelligence, subject or user), chosen by
 * onSearchTypeChange. On first use, onSearch sets the URL, bean class, adapter and title for that
 * type, then loads from offset 0. Pull-down reloads from 0 and pull-up loads from the current item
 * count. mRefreshing allows only one request at a time. A search made in the meantime is flagged
 * in mSearchPending, and when the running request ends in dealDatas or dealErrors, its result is
 * dropped and the new search starts instead.
 */
package com.fx.hxq.ui.search;

import android.view.View;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.mine.bean.AttentionInfo;
import com.fx.hxq.ui.search.adapter.SearchGroupAdapter;
import com.fx.hxq.ui.search.adapter.SearchIntelligenceAdapter;
import com.fx.hxq.ui.search.adapter.SearchSubjectAdapter;
import com.fx.hxq.ui.search.adapter.SearchUserAdapter;
import com.fx.hxq.ui.search.bean.Article;
import com.fx.hxq.ui.search.bean.Subject;
import com.fx.hxq.ui.search.bean.Xuser;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

import java.util.List;

public class SearchMoreFragment extends BaseSearchFragment {

    private TextView tvTitle;
    private SRecycleView svContainer;
    private SRecycleMoreAdapter mAdapter;
    /**
     * Offset sent as "from": 0 for a new search or a pull-down, otherwise the number of items
     * already shown.
     */
    private int mSearchIndex;
    private short mType;
    private boolean mRefreshing;
    /**
     * Set only by onSearch while a request is running, and consumed by startPendingSearch.
     */
    private boolean mSearchPending;
    private String mUrl;
    /**
     * Raw bean class handed to requestData for parsing the response of mUrl.
     */
    private Class mClass;

    @Override
    protected int setContentView() {
        return R.layout.fragment_search_more;
    }

    @Override
    protected void initView(View view) {
        svContainer = (SRecycleView) fv(R.id.sv_container);
        svContainer.setList();
        svContainer.setPullUpRefreshable(true);
        svContainer.setOverLay();
        svContainer.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down during a running request is ignored, so two pages never load at
                // once.
                if (!mRefreshing) {
                    mRefreshing = true;
                    mSearchIndex = 0;
                    loadData();
                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (!mRefreshing) {
                    mRefreshing = true;
                    // With 20 items shown, the next request asks from=20 and the results are
                    // appended.
                    mSearchIndex = mAdapter.items.size();
                    loadData();
                } else {
                    // While busy, the pull-up spinner is closed at once, since no request will
                    // finish it.
                    svContainer.finishPullUpRefresh();
                }
            }
        });
        tvTitle = (TextView) fv(R.id.tv_title);
    }

    public void onSearchTypeChange(short type) {
        mType = type;
        // Nulling the adapter makes the next onSearch rebuild the URL, class, adapter and title
        // for the new type.
        mAdapter = null;
    }

    @Override
    public void onSearch(String searchText) {
        if (mAdapter == null) {
            // 1: group, 2: intelligence, 3: subject, 4: user
            switch (mType) {
                case 1:
                    mUrl = Server.SEARCH_XUSER;
                    mClass = Xuser.class;
                    mAdapter = new SearchGroupAdapter(context);
                    tvTitle.setText(R.string.title_group);
                    break;
                case 2:
                    mUrl = Server.SEARCH_ARTICLE;
                    mClass = Article.class;
                    mAdapter = new SearchIntelligenceAdapter(context);
                    tvTitle.setText(R.string.intelligence);
                    break;
                case 3:
                    mUrl = Server.SEARCH_SPECIAL_SUBJECT;
                    mClass = Subject.class;
                    mAdapter = new SearchSubjectAdapter(context);
                    tvTitle.setText(R.string.title_subject);
                    break;
                case 4:
                    mUrl = Server.SEARCH_USER;
                    mClass = AttentionInfo.class;
                    mAdapter = new SearchUserAdapter(context);
                    tvTitle.setText(R.string.title_user);
                    break;
            }
            if (mAdapter != null) {
                svContainer.setAdapter(mAdapter);
            }
        }
        // The title stays hidden until a response brings items; dealDatas sets it from the item
        // count.
        tvTitle.setVisibility(View.GONE);
        // Starts no second request while one is in flight; the search runs when that one ends.
        if (!mRefreshing) {
            mRefreshing = true;
            mSearchIndex = 0;
            loadData();
        } else {
            mSearchPending = true;
        }
    }

    /**
     * Returns true when it takes over. It closes whichever spinner the dropped request used,
     * resets the offset to 0 and reloads with the newest mSearchText. mRefreshing stays true
     * because a new request is now running. Example: during a load-more at offset 20, a new query
     * arrives; on the response the pull-up spinner closes and a from=0 request is sent.
     */
    private boolean startPendingSearch() {
        if (!mSearchPending) {
            return false;
        }
        mSearchPending = false;
        if (mSearchIndex == 0) {
            svContainer.finishPullDownRefresh();
        } else {
            svContainer.finishPullUpRefresh();
        }
        mSearchIndex = 0;
        loadData();
        return true;
    }

    @Override
    public void loadData() {
        // Offset 0 empties the adapter before the request, so a new search never mixes in the old
        // rows. mAdapter must already exist, which onSearch sets up.
        if (mSearchIndex == 0) {
            mAdapter.items.clear();
        }
        SummerParameter params = Const.getPostParameters();
        params.put("from", mSearchIndex);
        params.put("searchText", mSearchText);
        requestData(mClass, params, mUrl, true);
    }

    @Override
    protected void dealDatas(int requestType, Object obj) {
        if (startPendingSearch()) {
            return;
        }
        // The response is a list of mClass beans.
        List list = (List) obj;
        boolean noData = list.isEmpty();

        // An empty page with nothing shown yields the empty view. An empty page after earlier
        // pages hides the empty view and tells the adapter false, since the list already has
        // items.
        if (noData) {
            if (mAdapter.items.isEmpty()) {
                mAdapter.notifyDataChanged(true);
                mAdapter.showEmptyView();
            } else {
                svContainer.hideEmptyView();
                mAdapter.notifyDataChanged(false);
            }
        } else {
            svContainer.hideEmptyView();
            // Offset 0 replaces the contents; any other offset appends the page to the existing
            // items.
            if (mSearchIndex == 0) {
                mAdapter.notifyDataChanged(list);
            } else {
                mAdapter.items.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
        if (mSearchIndex == 0) {
            svContainer.finishPullDownRefresh();
        } else {
            svContainer.finishPullUpRefresh();
        }
        tvTitle.setVisibility(SUtils.isEmptyArrays(mAdapter.items) ? View.GONE : View.VISIBLE);
        // Cleared only at the end, so a further refresh or search can start only after this
        // response is handled.
        mRefreshing = false;
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString) {
        super.dealErrors(requstCode, requestType, errString);
        if (startPendingSearch()) {
            return;
        }
        // On failure, the empty views are shown if nothing is listed, the matching spinner is
        // closed and a toast reports the error.
        mRefreshing = false;
        if (mAdapter.items.isEmpty()) {
            mAdapter.showEmptyView();
            svContainer.showEmptyView();
        }
        if (mSearchIndex == 0) {
            svContainer.finishPullDownRefresh();
        } else {
            svContainer.finishPullUpRefresh();
        }
        SUtils.makeToast(context, R.string.tip_data_exception);
    }
}
