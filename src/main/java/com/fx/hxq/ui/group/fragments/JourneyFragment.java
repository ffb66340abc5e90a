/*
 * Shows a paged timeline of one person's journeys in a recycler view. initView reads the
 * year-month, user id and "more_data" flag from the arguments, then builds the adapter.
 * getNewsListData posts a request to one of two endpoints: it runs from loadData and again on
 * every onStart. dealDatas hands each page to the base class and keeps the last item's route date
 * as the paging cursor for the next request.
 */
package com.fx.hxq.ui.group.fragments;

import android.os.Bundle;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.fx.hxq.ui.group.bean.JourneyInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.SRecycleView;

import java.util.List;

/**
 * 明星行程
 */
public class JourneyFragment extends BaseGroupFragment {

    private SRecycleView nvContainer;
    JourneyAdapter journeyAdapter;

    /**
     * When non-null, it selects the month-tab endpoint and is sent as "yearmonth"; when null, the
     * general journey list is used.
     */
    String mYearMonth;
    public long xUserId;//明星ID
    /**
     * Paging cursor: the route date of the last item received, sent as "fromId" on pages after the
     * first.
     */
    long fromId;
    boolean followState;//关注状态

    @Override
    public void loadData() {
        getNewsListData();
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // The result is assumed to be a List; a null result would throw at size().
        List<JourneyInfo> info = (List<JourneyInfo>) obj;
        handleViewData(obj);
        int count = info.size();
        // An empty page leaves the cursor unchanged, so a repeat request asks from the same point.
        if (count > 0) {
            fromId = info.get(count - 1).getRouteDate();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // Reset so that a recreated view starts paging from the beginning.
        fromId = 0;
        boolean showMore = true;
        if (bundle != null) {
            mYearMonth = bundle.getString(JumpTo.TYPE_STRING2);
           xUserId = bundle.getLong(JumpTo.TYPE_LONG);
           showMore = bundle.getBoolean("more_data",true);
        }
        nvContainer = (SRecycleView) view.findViewById(R.id.sv_container);
        setSRecyleView(nvContainer);
        journeyAdapter = new JourneyAdapter(context,showMore,xUserId);
        nvContainer.setAdapter(journeyAdapter);

    }

    @Override
    public void onStart() {
        // Reloads each time the fragment becomes visible, in addition to the loads made through
        // loadData.
        super.onStart();
        getNewsListData();
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString) {
        super.dealErrors(requstCode, requestType, errString);
    }

    /**
     * 获取明星行程列表
     */
    public void getNewsListData() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("count", 10);
        // The first page sends 0; later pages send the cursor. For example, if the last item had
        // routeDate T, page 1 asks with fromId T.
        parameter.put("fromId", pageIndex == 0 ? 0 : fromId);
        parameter.put("yearmonth", mYearMonth);
        parameter.put("xUserId",xUserId);
        parameter.disableToast();
        parameter.putLog("明星行程");
        String url = ((mYearMonth!=null)?(Server.SERVER+"xuser/route/tab/list"):Server.JOURNEY_LIST);
        requestData(0, JourneyInfo.class, parameter,url , true);
    }


    @Override
    public View getScrollableView() {
        return nvContainer;
    }


    /**
     * 关注状态标志
     */
    public void setFollowState(boolean followState) {
        this.followState = followState;
    }


}
