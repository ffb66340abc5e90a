/*
 * Shows star wars in progress (status "1") without BaseFragment. It keeps its own page counter,
 * item list and in-flight flag, and calls HttpUtil.postRequest directly. onCreateView inflates and
 * loads only once and reuses the cached view afterwards. Pull-down refresh (tag 1) resets the page
 * to 0 unless a request is pending, and pull-up (tag 2) asks for the next page. On success the
 * handler appends the items, clearing the list first when the page is 0, then finishes the
 * matching indicator and advances the page. On failure it only finishes the indicator and clears
 * the flag.
 */
package com.fx.hxq.ui.mine.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.mine.bean.StarWarsInfo;
import com.fx.hxq.ui.mine.bean.StarWarsResp;
import com.fx.hxq.ui.mine.fragments.adapter.StarWarsListAdapter;
import com.fx.hxq.ui.mine.util.HttpRequestListener;
import com.fx.hxq.ui.mine.util.HttpUtil;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

import java.util.ArrayList;

public class StarWarsIngFragment extends Fragment {

    private SRecycleView recycler;
    private StarWarsListAdapter starWarsListAdapter;
    /**
     * Holds the items from every page loaded so far; the adapter is given this same list on each
     * update.
     */
    private ArrayList<StarWarsInfo> arrayData = new ArrayList<StarWarsInfo>();
    /**
     * The next page to request. It starts at 0, rises only after a successful response and is
     * reset only by a refresh.
     */
    private int page = 0;
    /**
     * True while a request is pending, so getData never starts a second one.
     */
    boolean isLoadData = false;

    View view = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is built and the first load fired only once. When the fragment's view is
        // created again, the cached view comes back with its data intact.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_star_wars_ing, container, false);
            init(view);
            getData(1);
        }
        // A cached view can still be attached to its old container, and adding it again would
        // throw IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        return view;
    }


    private void init(View view) {
        recycler = (SRecycleView) view.findViewById(R.id.sv_container);
        recycler.setList();
        recycler.setLoadMore();
        recycler.setOverLay();
        recycler.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {//下拉刷新
                // While a request is pending the page is left alone, and getData(1) then only
                // finishes the indicator.
                if (!isLoadData) page = 0;
                getData(1);
            }
            @Override
            public void onfinish() {
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {//上拉加载更多
                // Load-more does not change the page; it requests whatever page the last success
                // set.
                getData(2);
            }

        });
        starWarsListAdapter = new StarWarsListAdapter(getActivity(), 1);
        recycler.setAdapter(starWarsListAdapter);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * A tag of 1 finishes the pull-down indicator, and any other value finishes the pull-up
     * indicator.
     */
    private void getData(final int tag) {
        // A call made while a request is pending is dropped, but its indicator is still finished.
        if (isLoadData) {
            if (tag == 1)
                recycler.finishPullDownRefresh();
            else
                recycler.finishPullUpRefresh();
        } else {
            // The flag is set before the request is sent, so a refresh during it keeps the page
            // unchanged.
            isLoadData = true;
            SummerParameter params = Const.getPostParameters();
            params.put("count", "10");
            params.put("page", String.valueOf(page));
            params.put("status", "1");
            params.putLog("获取星战中数据");
            HttpUtil.postRequest(getActivity(), Server.STAR_WARS_ING_LIST, params, StarWarsResp.class, false,
                    new HttpRequestListener() {
                        @Override
                        public void onComplete(Object object) {
                            // A page of 0 replaces the list. For example, a refresh after pages 0
                            // and 1 have loaded resets the page to 0, drops the 20 shown items and
                            // shows the new 10.
                            if (page == 0) arrayData.clear();
                            ArrayList<StarWarsInfo> info = ((StarWarsResp) object).getDatas();
                            arrayData.addAll(info);
                            starWarsListAdapter.notifyDataChanged(arrayData);
                            if (tag == 1)
                                recycler.finishPullDownRefresh();
                            else
                                recycler.finishPullUpRefresh();
                            // The page advances only here, so after a failure the next load asks
                            // for the same page again.
                            page++;
                            isLoadData = false;
                        }

                        @Override
                        public void onFail(Object object) {
                            // On failure the list and the page stay as they were; only the
                            // indicator ends.
                            if (tag == 1)
                                recycler.finishPullDownRefresh();
                            else
                                recycler.finishPullUpRefresh();
                            // Clearing the flag lets the next pull start a new request.
                            isLoadData = false;
                        }
                    });
        }
    }
}
