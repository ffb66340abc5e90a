/*
 * Shows a paged list of star wars in a recycler view, sorted newest or hottest according to the
 * fragment's TYPE_INT argument. initView builds the list and adapter, then calls loadData, which
 * requests one page. The base class passes the parsed MarResp to dealDatas, which hands its list
 * to handleViewData.
 */
package com.fx.hxq.ui.starwar;

import android.os.Bundle;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.discover.AllMarAdapter;
import com.fx.hxq.ui.home.bean.MarResp;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.SRecycleView;

public class StarwarsFragment extends BaseFragment {

    int type;
    SRecycleView svView;
    AllMarAdapter marsInAdapter;

    @Override
    protected void initView(View view) {
        Bundle b = getArguments();
        // The fragment must be created with arguments holding TYPE_INT; they are read here before
        // the first request is sent.
        type = b.getInt(JumpTo.TYPE_INT);
        svView = (SRecycleView) view.findViewById(R.id.sv_container);
        setSRecyleView(svView);
        marsInAdapter = new AllMarAdapter(context, 0, 0);
        svView.setAdapter(marsInAdapter);
        loadData();
    }

    @Override
    public void loadData() {
        getMarsData();
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        MarResp resp = (MarResp) obj;
        handleViewData(resp.getList());
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }


    private void getMarsData() {
        SummerParameter sp = Const.getBasicParameters();
        sp.put("count", 10);
        // Type 0 asks for sort "new"; every other value asks for "hot". Page size is fixed at 10,
        // and pageIndex comes from the base class.
        sp.put("sort", type == 0 ? "new" : "hot");
        sp.put("page", pageIndex);
        sp.putLog("获取全部星战");
        requestData(MarResp.class, sp, Server.MARS_INT, false);
    }


    @Override
    public void onStop() {
        super.onStop();
    }
}
