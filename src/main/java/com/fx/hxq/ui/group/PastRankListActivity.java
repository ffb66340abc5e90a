/*
 * Shows past group rankings, either weekly or monthly, as a paged list. The mode is an integer
 * read from the launch intent into mRequestType. It picks the adapter style, the endpoint and the
 * request code, so the reply comes back to dealDatas under the same constant.
 */
package com.fx.hxq.ui.group;

import android.support.v4.content.ContextCompat;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.bean.PastGroupRankInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

public class PastRankListActivity extends BaseActivity {

    /**
     * These constants double as the intent value for the mode and as request codes.
     */
    public static final int REQUEST_WEEK = 0;
    public static final int REQUEST_MONTH = 1;

    SRecycleView svContainer;
    PastRankGorupAdapter subjectAdapter;
    private int mRequestType;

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
        // Must be read before the adapter is built and before loadData runs, since both branch on
        // it.
        mRequestType = JumpTo.getInteger(this);
        svContainer = (SRecycleView) findViewById(R.id.sv_container);
        svContainer.setPadding(0, SUtils.getDip(context, 10), 0, 0);
        setSRecyleView(svContainer);
        // Separates the rows with 10dp gaps in the grey_e1 color.
        svContainer.setInterval(ContextCompat.getColor(context, (R.color.grey_e1)), SUtils.getDip(context, 10));
        // The adapter gets 0 for weekly. Any other intent value is treated as monthly and passed
        // as 1.
        subjectAdapter = new PastRankGorupAdapter(context, mRequestType == REQUEST_WEEK ? 0 : 1);
        svContainer.setAdapter(subjectAdapter);
        loadData();
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_WEEK:
            case REQUEST_MONTH:
                // The whole reply object is handed to the parent, unlike the lists in the other
                // screens here.
                handleViewData(obj);
                break;
        }
    }

    @Override
    public void loadData() {
        // Pages of 20 use the parent's pageIndex. The request code is mRequestType itself, so a
        // weekly request returns as REQUEST_WEEK and a monthly one as REQUEST_MONTH.
        SummerParameter param = Const.getPostParameters();
        param.put("count", 20);
        param.put("page", pageIndex);
        if (mRequestType == REQUEST_WEEK) {
            param.putLog("往期榜单-周");
            requestData(mRequestType, PastGroupRankInfo.class, param, Server.HISTORY_RANK_WEEK, true, true);
        } else {
            param.putLog("往期榜单-月");
            requestData(mRequestType, PastGroupRankInfo.class, param, Server.HISTORY_RANK_MONTH, true, true);
        }


    }
}
