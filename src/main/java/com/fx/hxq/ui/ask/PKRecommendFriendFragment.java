/*
 * Tab listing recommended users to challenge. It loads up to 20 of them in a single request with
 * no further pages, and hands them to an adapter built from the library id and bet.
 */
package com.fx.hxq.ui.ask;

import android.view.View;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.adapter.PKRecommendFriendAdapter;
import com.fx.hxq.ui.ask.bean.PKFriendInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

public class PKRecommendFriendFragment extends PKFriendFragment{

    @BindView(R.id.sv_container)
    SRecycleView svContainer;


    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setSRecyleView(svContainer);
        svContainer.setAdapter(new PKRecommendFriendAdapter(context, mLibraryInfo.getId(), mBetValue));
        loadData();
    }

    @Override
    public void loadData() {
        // Past the first page, pull-up only ends the refresh without sending a request, so the
        // list never grows beyond the first response.
        if (pageIndex > 0){
            svContainer.finishPullUpRefresh();
            return;
        }
        SummerParameter params = Const.getPostParameters();
        params.putLog("推荐列表");
        params.put("count", 20);
        requestData(2, PKFriendInfo.class, params, Server.RECOMMEND_LIST, true, true);
    }

    @Override
    protected void dealDatas(int requestType, Object data) {
        // Only one request (type 2) is made here, so every response goes to handleViewData without
        // checking the type.
        handleViewData(data);
    }

}
