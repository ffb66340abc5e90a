/*
 * Loads and shows one page of the voucher history for a single direction. That direction is the
 * integer passed in the fragment arguments under JumpTo.TYPE_INT. Results are paged through the
 * base fragment's pageIndex, and each response's content list is handed to handleViewData.
 */
package com.fx.hxq.ui.mine.coin;

import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.mine.bean.CashContentInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.SRecycleView;

public class CashFragment extends BaseFragment {

    private CashHistoryAdapter starCoinsDetAdapter;
    private SRecycleView recycler;
    public int tag;

    @Override
    protected void initView(View view) {
        // getArguments must not be null here. A CashFragment created without a Bundle, unlike the
        // ones made by CashDetailActivity, would fail at this call.
        tag = getArguments().getInt(JumpTo.TYPE_INT);
        recycler = (SRecycleView) view.findViewById(R.id.recycler);
        setSRecyleView(recycler);
        starCoinsDetAdapter = new CashHistoryAdapter(context, tag);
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
        // Each request asks for 20 rows of the current pageIndex, filtered by tag. For example,
        // the second tab on its first load sends type=1 together with the base page index.
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("page", pageIndex);
        parameter.put("count", 20);
        parameter.put("type", tag);
        requestData(1, CashContentInfo.class, parameter, Server.CASH_HISTORY, true);
    }
}
