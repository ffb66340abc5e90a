/*
 * Shows a star's fan-group members as a paged list that loads the next page as the user scrolls
 * near the end. initView reads the star id from the arguments, sets up the adapter and scroll
 * listener, and loads page 0; dealDatas passes each reply to handleViewData. refreshData starts
 * again from page 0.
 */
package com.fx.hxq.ui.group.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.fx.hxq.ui.group.bean.FansGroupUserInfo;
import com.fx.hxq.ui.group.fragments.adapter.FansGroupUserAdapter;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.NRecycleView;

/**
 * 明星 粉丝团列表
 *
 */
public class FansGroupFragment extends BaseGroupFragment {
    NRecycleView nvContainer;
    FansGroupUserAdapter areaMarAdapter;
    long xUserId;

    @Override
    protected void initView(View view) {
        // Star id sent as "xUserId" with every page request.
        xUserId = getArguments().getLong(JumpTo.TYPE_LONG);
        nvContainer = (NRecycleView) view.findViewById(R.id.sv_container);
        nvContainer.setList();
        nvContainer.setHasFixedSize(true);
        areaMarAdapter = new FansGroupUserAdapter(context, new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {
            }
        });
        // When a reply has no items, the adapter's empty view shows the string resource hint.
        areaMarAdapter.setShowEmptyView();
        areaMarAdapter.setEmptyViewHintContent(getString(R.string.tip_contact_settled));
        nvContainer.setAdapter(areaMarAdapter);
        nvContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastvisibleItemPositon = lm.findLastCompletelyVisibleItemPosition();
                int count = lm.getItemCount();

                // Fires on a downward scroll once the last fully visible row is within two of the
                // end. For example, with 12 items a last visible position of 10 qualifies (10 >=
                // 12 - 2).
                if (lastvisibleItemPositon >= count - 2 && dy > 0) {
                    boolean hasMorePages = true;
                    // No new page is asked for while the adapter shows its bottom view or while
                    // request 0 is still running, which stops repeated scroll events from sending
                    // duplicate page requests.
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

    /**
     * Resets the paging counters before loading, so the reply starts the list from its first page.
     */
    public void refreshData() {
        fromId = 0;
        pageIndex = 0;
        loadData();
    }

    @Override
    public void loadData() {
        // Sends 10 items for the current pageIndex; the scroll listener raises pageIndex before
        // each call.
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("count", 10);
        parameter.put("page", pageIndex);
        parameter.put("xUserId", xUserId);
        parameter.putLog("支持列表");
        requestData(0, FansGroupUserInfo.class, parameter, Server.with("fansGroup/list"), true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case 0:
                handleViewData(obj, nvContainer);
                break;
        }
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
