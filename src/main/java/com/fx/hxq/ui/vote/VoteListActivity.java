/*
 * Shows a paged list of votes. initData builds the recycler and the FunVoteAdapter, then loadData
 * posts a page request whose result goes to handleViewData.
 */
package com.fx.hxq.ui.vote;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.fun.FunVoteAdapter;
import com.fx.hxq.ui.vote.bean.VoteDetail;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

public class VoteListActivity extends BaseActivity {
    SRecycleView svView;
    FunVoteAdapter marsInAdapter;

    @Override
    protected void loadData() {
        getMarsData();
    }

    @Override
    protected void dealDatas(int type, Object obj) {
        handleViewData(obj);
    }

    @Override
    protected int setTitleId() {
        return R.string.teem_on_vote;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {
        svView = (SRecycleView) findViewById(R.id.sv_container);
        setSRecyleView(svView);
        svView.setCommonDividerGrey(SUtils.getDip(context, 15), SUtils.getDip(context, 15));
        marsInAdapter = new FunVoteAdapter(context, false);
        svView.setAdapter(marsInAdapter);
        // The first request is sent only after the adapter is attached, so the response has a list
        // to fill.
        loadData();
    }

    private void getMarsData() {
        final SummerParameter postParameters = Const.getPostParameters();
        // Asks for 20 items of page pageIndex, where pageIndex comes from the base activity.
        postParameters.put("count", 20);
        postParameters.put("page", pageIndex);
        postParameters.putLog("投票列表");
        requestData(2, VoteDetail.class, postParameters, Server.VOTE_LIST, true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
