/*
 * Shows star-coin records filtered by type. create stores one of TYPE_ALL, TYPE_INCOME or
 * TYPE_DISBURCE under the key "type". initView reads it back, passes it to StarCoinsDetAdapter and
 * adds a grey divider. loadData sends the type as dynamicType with pageIndex and 20 per page to
 * STAR_COINS_DET_LIST, under request code 1.
 */
package com.fx.hxq.ui.mine.fragments;

import android.os.Bundle;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.mine.bean.StarCoinsDetInfo;
import com.fx.hxq.ui.mine.fragments.adapter.StarCoinsDetAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

import java.util.ArrayList;

public class StarCoinsDetFragment extends BaseFragment {

    private SRecycleView svRecords;
    /**
     * 全部
     */
    public static final short TYPE_ALL = 0;
    /**
     * 收入
     */
    public static final short TYPE_INCOME = 1;
    /**
     * 支出
     */
    public static final short TYPE_DISBURCE = 2;

    private StarCoinsDetAdapter starCoinsDetAdapter;

    /**
     * The filter type, read from the arguments in initView and used for both the adapter and the
     * request.
     */
    private short mType;

    /**
     * Build the fragment through this factory, since initView reads the "type" argument and would
     * get no arguments from a bare constructor.
     */
    public static StarCoinsDetFragment create(short type) {
        Bundle args = new Bundle();
        args.putShort("type", type);
        StarCoinsDetFragment fragment = new StarCoinsDetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The key must match the one written by create.
        mType = getArguments().getShort("type");
        svRecords = (SRecycleView) view.findViewById(R.id.recycler);
        setSRecyleView(svRecords);
        starCoinsDetAdapter = new StarCoinsDetAdapter(context, mType);
        svRecords.setAdapter(starCoinsDetAdapter);
        svRecords.setCommonDividerGreyLR(SUtils.getDip(context, 15));
        loadData();
    }

    @Override
    protected void dealDatas(int requestType, Object obj) {
        ArrayList<StarCoinsDetInfo> newsStateInfo = (ArrayList<StarCoinsDetInfo>) obj;
        handleViewData(newsStateInfo);

    }

    @Override
    protected int setContentView() {
        // This layout is shared with NewsNotPassedFragment; initView only needs its R.id.recycler
        // view.
        return R.layout.fragment_news_not_passed;
    }

    @Override
    public void loadData() {
        SummerParameter params = Const.getPostParameters();
        params.put("page", pageIndex);
        params.put("count", 20);
        params.put("dynamicType", mType);
        // Request code 1 arrives in dealDatas as requestType, which does not check it.
        requestData(1, StarCoinsDetInfo.class, params, Server.STAR_COINS_DET_LIST, true);
    }

}
