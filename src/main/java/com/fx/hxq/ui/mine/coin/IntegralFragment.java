/*
 * Loads one list of points history, filtered by a short type code that the create factory stores
 * in the arguments. Fetched pages of 20 rows go through the same response bean and adapter class
 * as the voucher list, with only the endpoint and the type value differing.
 */
package com.fx.hxq.ui.mine.coin;

import android.os.Bundle;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.mine.bean.CashContentInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

public class IntegralFragment extends BaseFragment {

    /**
     * These values are sent unchanged as the request's type parameter. They are not page
     * positions; the activity orders the pages all, income, expense.
     */
    public static final short TYPE_INCOME = 0;
    public static final short TYPE_DISBURCE = 1;
    public static final short TYPE_ALL = 2;

    private CashHistoryAdapter starCoinsDetAdapter;
    private SRecycleView recycler;
    private short mType;

    /**
     * Use this factory rather than the bare constructor: initView reads the "type" short from the
     * arguments and needs them to be present.
     */
    public static IntegralFragment create(short type) {
        Bundle args = new Bundle();
        args.putShort("type", type);

        IntegralFragment fragment = new IntegralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        mType = getArguments().getShort("type");
        recycler = (SRecycleView) view.findViewById(R.id.recycler);
        setSRecyleView(recycler);
        starCoinsDetAdapter = new CashHistoryAdapter(context, mType);
        recycler.setAdapter(starCoinsDetAdapter);
        loadData();

    }

    @Override
    protected void dealDatas(int requestType, Object obj) {
        CashContentInfo cashContentInfo = (CashContentInfo) obj;
        handleViewData(cashContentInfo.getContent());
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_news_not_passed;
    }

    @Override
    public void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("page", pageIndex);
        parameter.put("count", 20);
        // For the first tab this sends type=2, for the second type=0 and for the third type=1.
        parameter.put("type", mType);
        requestData(1, CashContentInfo.class, parameter, Server.INTEGRAL_HISTORY, true);
    }
}
