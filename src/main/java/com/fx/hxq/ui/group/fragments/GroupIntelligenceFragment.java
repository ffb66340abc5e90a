/*
 * Shows a star's intelligence list as a paged RecyclerView that loads more as the user scrolls
 * toward the end. Each page uses request code 0 and goes to handleViewData. Loading page 0 also
 * sends request code 1 for the star's recent journey, which dealDatas stores in mRecentJourney
 * before refreshing the adapter. The star id comes from the fragment arguments and is sent with
 * both requests.
 */
package com.fx.hxq.ui.group.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.fx.hxq.ui.group.bean.JourneyInfo;
import com.fx.hxq.ui.home.AreaMarAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.view.NRecycleView;

/**
 * 明星 众筹情报
 */

public class GroupIntelligenceFragment extends BaseGroupFragment {
    NRecycleView nvContainer;
    /**
     * Last recent-journey reply, set from request code 1 in dealDatas.
     */
    JourneyInfo mRecentJourney;
    AreaMarAdapter areaMarAdapter;
    long xUserId;

    @Override
    protected void initView(View view) {
        xUserId = getArguments().getLong(JumpTo.TYPE_LONG);
        nvContainer = (NRecycleView) view.findViewById(R.id.sv_container);
        nvContainer.setList();
        nvContainer.setHasFixedSize(true);
        areaMarAdapter = new AreaMarAdapter(context);
        areaMarAdapter.setShowEmptyView();
        nvContainer.setAdapter(areaMarAdapter);
        // Loads the next page on a downward scroll once the last fully visible row is within two
        // of the end. This happens only if the adapter's bottom view is not visible and request 0
        // is not still running.
        nvContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastvisibleItemPositon = lm.findLastCompletelyVisibleItemPosition();
                int count = lm.getItemCount();

                if (lastvisibleItemPositon >= count - 2 && dy > 0) {
                    boolean hasMorePages = true;
                    if (areaMarAdapter != null) {
                        hasMorePages = !areaMarAdapter.isBottomVisible();
                    }
                    if (hasMorePages && !isRequesting(0)) {
                        pageIndex++;
                        loadData();
                    }

                }
            }
        });
        loadData();
    }


    @Override
    public void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("count", 10);
        parameter.put("page", pageIndex);
        parameter.put("xUserId", xUserId);
        parameter.putLog("情报列表");
        requestData(0, ExclusiveInfo.class, parameter, Server.STARWAR_INTELLIGENCE, true);
        // The journey is fetched only with the first page, so scrolling through more pages does
        // not ask for it again.
        if (pageIndex == 0) {
            getJourneyInfo();
        }
    }

    public void getJourneyInfo() {
        SummerParameter parameter = Const.getPostParameters();
        Logs.i("parameter:" + parameter.isVirtualData());
        parameter.put("xUserId", xUserId);
        parameter.putLog("最近行程");
        requestData(1, JourneyInfo.class, parameter, Server.RECENT_JOURNEY, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case 0:
                handleViewData(obj, nvContainer);
                break;
            // Request code 1 is the journey reply sent by getJourneyInfo.
            case 1:
                mRecentJourney = (JourneyInfo) obj;
                injectToView(mRecentJourney);
                break;
        }
    }

    private void injectToView(JourneyInfo journeyInfo) {
        // Redraws every adapter row once the journey reply arrives.
        areaMarAdapter.notifyDataSetChanged();
    }

    @Override
    protected int setContentView() {
        return R.layout.view_nrecyleview;
    }

    @Override
    public View getScrollableView() {
        return nvContainer;
    }
}
