/*
 * Shows one channel's recommended articles as an endlessly scrolling list. initView reads
 * channelId and category from the arguments, sets up a NewsAdapter and a scroll listener, then
 * calls loadData, which posts 10 items at a time to article/channel/recommend. dealDatas stores a
 * cursor taken from the last item of each response in fromId before handing the list to
 * handleViewData, so the next loadData continues after it; refreshData zeroes the cursor to start
 * over.
 */
package com.fx.hxq.ui.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class ChannelNewsFragment extends BaseGroupFragment {
    @BindView(R.id.sv_container)
    NRecycleView nvContainer;

    @Override
    protected void initView(View view) {

        Bundle bunle = getArguments();

        // Arguments are required: getArguments() is used without a null check, and a missing
        // channelId reads as 0.
        channelId = bunle.getLong("channelId");

        category = bunle.getInt("category", 0);

        nvContainer.setList();

        newsAdapter = new NewsAdapter(context);

        newsAdapter.setShowEmptyView();

        nvContainer.setAdapter(newsAdapter);

        nvContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView nvContainerView, int dx, int dy) {

                super.onScrolled(nvContainerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) nvContainerView.getLayoutManager();
                int last = layoutManager.findLastCompletelyVisibleItemPosition();
                int totalCount = layoutManager.getItemCount();
                // Loads the next page when the last fully visible row is within two of the end,
                // the user is scrolling down and no REQUEST_NEWS is in flight; with 10 rows,
                // reaching row 8 triggers it.
                if (last >= totalCount - 2 && dy > 0 && !isRequesting(REQUEST_NEWS)) {
                    pageIndex++;
                    loadData();
                }
            }
        });

        loadData();

    }

    /**
     * 分类ID
     */
    int category = 0;

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void loadData() {
        SummerParameter params = Const.getPostParameters();
        // A zero fromId, as on the first load or after refreshData, means the request carries no
        // cursor.
        if (fromId != 0) {
            params.put("fromId", fromId);
        }

        params.put("count", 10);
        //频道ID
        params.put("type", channelId);
        //分类ID
        params.put("category", category);
        params.putLog("请求火星情报局");
        requestData(REQUEST_NEWS, ExclusiveInfo.class, params, Server.with("article/channel/recommend"), true);
    }


    @Override
    protected void dealDatas(int requestCode, Object obj) {
        List<ExclusiveInfo> datas = (List<ExclusiveInfo>) obj;
        if (datas != null && datas.size() > 0) {
            // The cursor comes from the last item: its time when category is 0, otherwise its
            // rank. A null or empty list leaves fromId unchanged.
            ExclusiveInfo info = datas.get(datas.size() - 1);
            if (category == 0) {
                fromId = info.getTime();
            } else {
                fromId = info.getRank();
            }
        }


        handleViewData(obj, nvContainer);
    }

    /**
     * 频道id
     */
    long channelId;

    final int REQUEST_NEWS = 0;

    @Override
    protected int setContentView() {
        return R.layout.view_nrecyleview;
    }

    NewsAdapter newsAdapter;

    public void refreshData() {
        fromId = 0;
        pageIndex = 0;
        loadData();
    }

    @Override
    public View getScrollableView() {
        return nvContainer;
    }

    @Override
    protected void handleMsg(int position, Object object) {
        super.handleMsg(position, object);
        // Only message 3 is handled here, redrawing every row without reloading.
        switch (position) {
            case 3://刷新列表
                nvContainer.getAdapter().notifyDataSetChanged();
                break;
        }
    }
}
