/*
 * Shows news items with status 3 in a NewsStateListAdapter built with mode 3. It requests 10 per
 * page from NEWS_STATE_LIST at pageIndex. After each request it calls the host
 * NewsStateListActivity's loadData, so it must be hosted by that activity.
 */
package com.fx.hxq.ui.mine.fragments;

import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.mine.NewsStateListActivity;
import com.fx.hxq.ui.mine.bean.NewsStateInfo;
import com.fx.hxq.ui.mine.fragments.adapter.NewsStateListAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

import java.util.ArrayList;

/**
 * 未通过Fragment
 */
public class NewsNotPassedFragment extends BaseFragment {
    private SRecycleView recycler;
    private NewsStateListAdapter newsStateListAdapter;

    @Override
    protected void initView(View view) {
        recycler = (SRecycleView) view.findViewById(R.id.recycler);
        setSRecyleView(recycler);
        newsStateListAdapter = new NewsStateListAdapter(getActivity(), 3);
        recycler.setAdapter(newsStateListAdapter);
        loadData();
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // The result is the NewsStateInfo list built by requestData and is shown as is, with no
        // local rows merged in.
        ArrayList<NewsStateInfo> newsStateInfo = (ArrayList<NewsStateInfo>) obj;
        handleViewData(newsStateInfo);

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_news_not_passed;
    }

    @Override
    public void loadData() {
        SummerParameter params = Const.getPostParameters();
        params.put("page", pageIndex);
        params.put("count", 10);
        params.put("status", 3);
        // Every load, including refresh and load-more, also reloads the host activity.
        requestData(NewsStateInfo.class, params, Server.NEWS_STATE_LIST, true);
        ((NewsStateListActivity) context).loadData();
    }
}
