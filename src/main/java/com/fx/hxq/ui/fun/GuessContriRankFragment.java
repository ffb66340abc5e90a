/*
 * Contribution ranking for a guess event, split per option. Each option tab is labelled by its
 * position and fetches a page of TributeInfo rows for that option; dealDatas hands the result to
 * the base class and then to refreshView.
 */
package com.fx.hxq.ui.fun;

import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.fun.adapter.GuessConRankAdapter;
import com.fx.hxq.ui.fun.bean.GuessOption;
import com.fx.hxq.ui.starwar.bean.TributeInfo;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.server.SummerParameter;

import java.util.List;

public class GuessContriRankFragment extends ContributeRankFragment {

    @Override
    protected String getOptionTitle(int index) {
        // Labels are 1-based, so index 0 shows as "观点1" and index 2 as "观点3".
        return "观点" + (index + 1);
    }

    @Override
    protected SRecycleAdapter getAdapter() {
        return new GuessConRankAdapter(context);
    }

    @Override
    protected void requestData(int position) {
        // The position selects the option from mOptions, so the options must have been set before
        // a request for that position is made.
        GuessOption option = (GuessOption) mOptions.get(position);
        SummerParameter params = Const.getPostParameters();
        params.put("eventId", mId);
        params.put("page", pageIndex);
        params.put("optionId", option.getOptionId());
        // Requests 20 rows per page; pageIndex comes from the base class and selects which page is
        // fetched.
        params.put("count", 20);
        params.putLog("竞猜贡献榜");
        requestData(0, TributeInfo.class, params, Server.GUESS_CONTRIBUTE_RANK, true, true);
    }


    @Override
    protected void dealDatas(int requestCode, Object datas) {
        super.dealDatas(requestCode, datas);
        refreshView((List) datas);
    }
}
