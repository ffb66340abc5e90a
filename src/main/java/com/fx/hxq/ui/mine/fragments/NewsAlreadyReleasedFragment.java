/*
 * Shows news items with status 2 in a NewsStateListAdapter built with mode 2. Each load posts
 * pageIndex and a count of 10 to NEWS_STATE_LIST. It then calls the host NewsStateListActivity's
 * loadData, so this fragment must live in that activity.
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
 * 发布成功Fragment
 */
public class NewsAlreadyReleasedFragment extends BaseFragment {
    private SRecycleView recycler;
    private NewsStateListAdapter newsStateListAdapter;

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // The result is taken as the list requestData builds for NewsStateInfo and is passed on
        // unchanged.
        ArrayList<NewsStateInfo> newsStateInfo = (ArrayList<NewsStateInfo>) obj;
        handleViewData(newsStateInfo);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_news_already_released;
    }

    @Override
    protected void initView(View view) {
        recycler = (SRecycleView) view.findViewById(R.id.recycler);
        setSRecyleView(recycler);
        newsStateListAdapter = new NewsStateListAdapter(getActivity(), 2);
        recycler.setAdapter(newsStateListAdapter);
        loadData();
    }

    @Override
    public void loadData() {
        SummerParameter params = Const.getPostParameters();
        params.put("page", pageIndex);
        params.put("count", 10);
        params.put("status", 2);
        // The host activity's loadData follows every page request, so each refresh and each
        // load-more also triggers it.
        requestData(NewsStateInfo.class, params, Server.NEWS_STATE_LIST, true);
        ((NewsStateListActivity) context).loadData();
    }
}
