/*
 * Lists the user's star-war contributions of one type. newInstance stores the type under "TYPE",
 * initView reads it back and gives it to StarWarContributeAdapter, and loadData sends it with
 * pageIndex and 10 per page to MY_STAR_WARS_CONTRIBUTE_LIST. Results go straight to
 * handleViewData.
 */
package com.fx.hxq.ui.mine.fragments;

import android.os.Bundle;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.mine.bean.StarWarContribute;
import com.fx.hxq.ui.mine.fragments.adapter.StarWarContributeAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

public class StarWarContributeFragment extends BaseFragment {

    private StarWarContributeAdapter mAdapter;

    private short mType;

    /**
     * The key is "TYPE" in upper case, and initView must read the same key; StarCoinsDetFragment
     * uses "type".
     */
    public static StarWarContributeFragment newInstance(short type) {
        StarWarContributeFragment fragment = new StarWarContributeFragment();
        Bundle args = new Bundle();
        args.putShort("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }


    @Override
    protected void initView(View view) {
        mType = getArguments().getShort("TYPE");
        // The layout root is itself the list, as in MyGroupFragment.
        SRecycleView sRecycleView = (SRecycleView) view;
        setSRecyleView(sRecycleView);
        mAdapter = new StarWarContributeAdapter(context, mType);
        sRecycleView.setAdapter(mAdapter);
        loadData();
    }

    @Override
    public void loadData() {
        SummerParameter params = Const.getPostParameters();
        params.put("count", 10);
        params.put("page", pageIndex);
        params.put("type", mType);
        params.putLog("星战投稿");
        // Unlike the other lists here, this request passes false as the last argument.
        requestData(StarWarContribute.class, params, Server.MY_STAR_WARS_CONTRIBUTE_LIST, false);
    }

    @Override
    protected void dealDatas(int requestType, Object obj) {
        handleViewData(obj);
    }
}
