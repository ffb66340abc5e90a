/*
 * Shows the user's own topics in a paged recycler list, built on BaseActivity's hooks. initData
 * hands svContainer to the base class, attaches a MyTopicAdapter with 10dp grey dividers and
 * starts the first load. loadData posts the page request, and results come back through dealDatas,
 * which passes them to handleViewData.
 */
package com.fx.hxq.ui.mine;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.bean.TopicInfo;
import com.fx.hxq.ui.mine.adapter.MyTopicAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

/**
 * @类名: MyTopicActivity
 * @包名: com.fx.hxq.ui.mine
 * @描述: 我的话题
 */
public class MyTopicActivity extends BaseActivity {

    @BindView(R.id.sv_container)
    SRecycleView svContainer;

    private MyTopicAdapter mAdapter;

    @Override
    protected int setTitleId() {
        return R.string.title_my_topic;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {
        // Hands svContainer to the base class before the adapter is attached and the first request
        // is sent.
        setSRecyleView(svContainer);
        mAdapter = new MyTopicAdapter(context);
        svContainer.setCommonDividerGrey(SUtils.getDip(context, 10),
                SUtils.getDip(context, 10));
        svContainer.setAdapter(mAdapter);
        loadData();
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        handleViewData(obj);
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
        super.dealErrors(requstCode, requestType, errString, requestCode);
    }

    @Override
    protected void loadData() {
        super.loadData();
        SummerParameter parameter = Const.getPostParameters();
        // Each request asks for 10 entries for the current pageIndex held by the base class, with
        // TopicInfo as the reply type.
        parameter.put("count", 10);
        parameter.put("page", pageIndex);
        parameter.putLog("mytopic");
        requestData(TopicInfo.class, parameter, Server.TOPIC_MY, false);
    }
}
