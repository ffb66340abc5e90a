/*
 * Lists the user's orders a page at a time in a refreshable recycler view, showing either all
 * orders or only those in progress. initView reads the mode flag and sets up item spacing and the
 * adapter. onResume triggers loadData, and its reply goes through dealDatas to the base class's
 * handleViewData.
 */
package com.fx.hxq.ui.shop;

import android.view.View;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.shop.bean.OrderInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LinearItemDecoration;
import com.talrarel.helper.view.SRecycleView;

public class OrdersFragment extends BaseFragment {
    @BindView(R.id.sv_container)
    SRecycleView svContainer;

    private OrderAdapter mOrderAdapter;
    /**
     * True for the All tab; sent to the server inverted, as the going flag.
     */
    private boolean mAll;

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initView(View parent) {
        mAll = getBooleanValue();
        setSRecyleView(svContainer);
        // Ten-dip gaps between items, and with head and tail included the list is also padded
        // above the first item and below the last.
        LinearItemDecoration itemDecoration = new LinearItemDecoration(1, 0, SUtils.getDip(context, 10));
        itemDecoration.setIncludeVerticalHeadAndTail(true);
        svContainer.getRefreshViewForTypeRecycleView().addItemDecoration(itemDecoration);
        mOrderAdapter = new OrderAdapter(context);
        svContainer.setAdapter(mOrderAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from another screen, such
        // as an order detail where the order was confirmed or deleted.
        loadData();
    }

    @Override
    public void loadData() {
        SummerParameter parameter = Const.getBasicParameters();
        // Asks for ten orders per page, at the page index held by the base class.
        parameter.put("count", 10);
        parameter.put("page", pageIndex);
        parameter.put("going", !mAll);
        parameter.putLog("订单列表");
        requestData(0, OrderInfo.class, parameter, Server.ORDERS, true, true);
    }

    @Override
    protected void dealDatas(int requestType, Object result) {
        handleViewData(result);
    }
}
