/*
 * Shows one fan club's activities as a paged list. initView reads the club id, sets up the list
 * and asks for the first page; a scroll listener asks for each next page; dealDatas passes every
 * reply to handleViewData with the list. mLastRequestCount is shared by the scroll listener and
 * dealErrors so that one list length sends at most one next-page request.
 */
package com.fx.hxq.ui.mine.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.discover.movement.MovementAdapter;
import com.fx.hxq.ui.discover.movement.bean.MovementInfo;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.NRecycleView;

/**
 * "活动" tab of a fan club's page: the club's activities (welfare list filtered by the club's user
 * id from the arguments, JumpTo.TYPE_LONG), 20 a page; scrolling to the end loads the next page.
 */
public class BlueMovementFragment extends BaseGroupFragment {

    private static final int COUNT_EVERY_PAGE = 20;

    private NRecycleView nvContainer;
    private long mUserId;
    /**
     * Item count at which the last next-page request was sent; -1 lets the next scroll near the
     * end ask again.
     */
    private int mLastRequestCount = -1;

    @Override
    protected int setContentView() {
        return R.layout.view_nrecyleview;
    }

    @Override
    protected void initView(View view) {
        // Without arguments the id is 0, and the request is still sent with userId 0.
        mUserId = getArguments() == null ? 0 : getArguments().getLong(JumpTo.TYPE_LONG);
        nvContainer = (NRecycleView) view.findViewById(R.id.sv_container);
        nvContainer.setBackgroundColor(getResColor(R.color.grey_f1));
        nvContainer.setList();
        MovementAdapter adapter = new MovementAdapter(context);
        adapter.setShowEmptyView();
        nvContainer.setAdapter(adapter);
        nvContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = manager.getItemCount();
                // The next page is asked for only when scrolling down, when the last fully visible
                // row is one of the last two, and when the item count differs from the one that
                // last asked. Example: with 20 items, row 18 fully visible and dy 5, 18 >= 18
                // holds, so one request goes out; further scrolling at 20 items asks nothing until
                // the count changes.
                if (dy > 0 && itemCount != mLastRequestCount && manager.findLastCompletelyVisibleItemPosition() >= itemCount - 2) {
                    mLastRequestCount = itemCount;
                    pageIndex++;
                    loadData();
                }
            }
        });
        loadData();
    }

    @Override
    public void loadData() {
        SummerParameter params = Const.getBasicParameters();
        params.put("userId", mUserId);
        params.put("page", pageIndex);
        params.put("count", COUNT_EVERY_PAGE);
        params.put("type", 1);
        params.putLog("粉丝团活动");
        requestData(MovementInfo.class, params, Server.WELFARE_LIST, false);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        handleViewData(obj, nvContainer);
    }

    @Override
    protected void dealErrors(int requestCode, String requestType, String errString) {
        // Clearing the guard lets the same item count ask again, so a failed page can be retried
        // by scrolling; pageIndex is not stepped back here.
        mLastRequestCount = -1;
        super.dealErrors(requestCode, requestType, errString);
    }

    @Override
    public View getScrollableView() {
        return nvContainer;
    }
}
