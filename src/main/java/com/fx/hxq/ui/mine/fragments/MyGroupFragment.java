/*
 * Lists the user's circles. The layout root is itself the SRecycleView, and a MyGroupAdapter is
 * set on its inner refresh RecyclerView. loadData asks MY_CIRCLE_LIST for 10 GroupInfo items at
 * the base class's pageIndex. Results go straight to handleViewData without processing.
 */
package com.fx.hxq.ui.mine.fragments;

import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.mine.adapter.MyGroupAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

public class MyGroupFragment extends BaseFragment {
    

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initView(View view) {
        // The cast only works while view_srecyleview has an SRecycleView as its root element.
        setSRecyleView((SRecycleView) view);
        MyGroupAdapter adapter = new MyGroupAdapter(context);
        // The adapter goes on the inner view returned by getRefreshViewForTypeRecycleView, not on
        // the SRecycleView itself.
        sRecycleView.getRefreshViewForTypeRecycleView().setAdapter(adapter);
        loadData();
    }

    @Override
    public void loadData() {
        SummerParameter params = Const.getPostParameters();
        params.put("count", "10");
        params.put("page", pageIndex);
        params.putLog("圈子列表");
        params.setShowVirtualData();
        requestData(GroupInfo.class, params, Server.MY_CIRCLE_LIST, true);
    }

    @Override
    protected void dealDatas(int requestType, Object obj) {
        handleViewData(obj);
    }
}
