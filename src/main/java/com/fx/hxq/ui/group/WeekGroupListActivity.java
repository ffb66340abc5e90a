/*
 * Lists past weekly rankings. initData() finds the SRecycleView by id, adds 10dp top padding and a
 * grey 10dp interval, attaches a PastRankGorupAdapter and requests the first page. loadData()
 * posts page pageIndex with 20 items to the history-rank endpoint, parsed as WeekRankInfo, under
 * REQUEST_WEEK_LIST. dealDatas() passes only responses with that code to handleViewData.
 */
package com.fx.hxq.ui.group;

import android.support.v4.content.ContextCompat;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.bean.WeekRankInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

public class WeekGroupListActivity extends BaseActivity {
    SRecycleView svContainer;

    PastRankGorupAdapter subjectAdapter;
    final int REQUEST_WEEK_LIST = 0;

    @Override
    protected int setTitleId() {
        return R.string.past_ranklist;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {
        // Without view binding, the view must be found here before setSRecyleView and the adapter
        // use it.
        svContainer = (SRecycleView) findViewById(R.id.sv_container);
        svContainer.setPadding(0, SUtils.getDip(context, 10), 0, 0);
        setSRecyleView(svContainer);
        svContainer.setInterval(ContextCompat.getColor(context, R.color.grey_e1), SUtils.getDip(context, 10));

        subjectAdapter = new PastRankGorupAdapter(context);
        svContainer.setAdapter(subjectAdapter);
        loadData();
    }

    @Override
    protected void dealDatas(int requestCode, Object data) {
        switch (requestCode) {
            case REQUEST_WEEK_LIST:
                handleViewData(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        SummerParameter params = Const.getPostParameters();
        params.put("count", 20);
        params.put("page", pageIndex);
        params.putLog("往期榜单");
        requestData(REQUEST_WEEK_LIST, WeekRankInfo.class, params, Server.HISTORY_RANK, true, true);
    }
}
