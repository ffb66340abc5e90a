/*
 * Pages GroupInfo items from Server.ALL_GROUP into a GroupAdapter with no header and no rank
 * numbers. initData wires the list view and adapter before the first loadData. Every page,
 * including refreshes driven by BaseActivity, uses the same request code 0, so dealDatas passes
 * each result straight to handleViewData.
 */
package com.fx.hxq.ui.group;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

/**
 * All star circles, paged, each with a join button; opened from the release sheet when the user
 * has joined no circle yet.
 */
public class AllGroupActivity extends BaseActivity {
    SRecycleView svView;
    GroupAdapter allAdapter;

    @Override
    protected int setTitleId() {
        return R.string.title_all_group;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {
        svView = (SRecycleView) findViewById(R.id.sv_container);
        setSRecyleView(svView);
        allAdapter = new GroupAdapter(context, null, false);
        svView.setAdapter(allAdapter);
        loadData();
    }

    @Override
    protected void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        // Twenty circles per page; pageIndex is kept by BaseActivity.
        parameter.put("count", 20);
        parameter.put("page", pageIndex);
        parameter.putLog("全部的圈子");
        requestData(0, GroupInfo.class, parameter, Server.ALL_GROUP, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        handleViewData(obj);
    }
}
