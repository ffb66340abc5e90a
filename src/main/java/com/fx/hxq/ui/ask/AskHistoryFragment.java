/*
 * One page of the question history. It reads a status from its arguments, shows the user's
 * questions with that status in a recycler list, and asks the server for them a page of 20 at a
 * time.
 */
package com.fx.hxq.ui.ask;

import android.os.Bundle;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.bean.AskHistoryTopInfo;
import com.fx.hxq.ui.base.BaseFragment;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

public class AskHistoryFragment extends BaseFragment {
    private AskHistoryAdapter mAdapter;
    private short mType;

    public static AskHistoryFragment newInstance(short type) {
        // Tab index to status: tab 0 sends 1, tab 2 sends 2, and tab 1 or any other value keeps
        // the default 0.
        short requestType = 0;
        if (type == 0) {
            requestType = 1;
        } else if (type == 2) {
            requestType = 2;
        }
        AskHistoryFragment fragment = new AskHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putShort("TYPE", requestType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initView(View view) {
        // Read from the arguments, so the status is kept when the fragment is recreated; the
        // fragment must come from newInstance.
        mType = getArguments().getShort("TYPE");
        SRecycleView sRecycleView = (SRecycleView) view;
        setSRecyleView(sRecycleView);
        mAdapter = new AskHistoryAdapter(context, mType);
        sRecycleView.setAdapter(mAdapter);
        loadData();
    }

    @Override
    public void loadData() {
        SummerParameter params = Const.getPostParameters();
        params.put("count", 20);
        // pageIndex comes from BaseFragment and picks which page of 20 the server returns.
        params.put("page", pageIndex);
        params.put("status", mType);
        params.putLog("出题纪录");
        requestData(AskHistoryTopInfo.class, params, Server.SERVER + "qus/user/getQuestions", true);
    }

    @Override
    protected void dealDatas(int requestType, Object object) {
        AskHistoryTopInfo info = (AskHistoryTopInfo) object;
        handleViewData(info.getQuestions());
    }
}
