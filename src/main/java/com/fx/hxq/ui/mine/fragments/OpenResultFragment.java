/*
 * Lists StarWarsInfo entries for one status read from the fragment arguments under
 * JumpTo.TYPE_INT. The same status goes to StarWarsListAdapter and to every request to
 * STAR_WARS_ING_LIST, along with pageIndex and 20 items per page. Results go unchanged to
 * handleViewData.
 */
package com.fx.hxq.ui.mine.fragments;

import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.mine.bean.StarWarsInfo;
import com.fx.hxq.ui.mine.fragments.adapter.StarWarsListAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.SRecycleView;

public class OpenResultFragment extends BaseFragment {

    private SRecycleView recycler;
    private StarWarsListAdapter starWarsListAdapter;
    int status; // 状态

    @Override
    protected void initView(View view) {
        // The arguments must be set with JumpTo.TYPE_INT before the view is built; if no arguments
        // were set, getArguments returns null and this line throws.
        status = getArguments().getInt(JumpTo.TYPE_INT);
        recycler = (SRecycleView) view.findViewById(R.id.sv_container);
        setSRecyleView(recycler);
        // The adapter gets the same status value the requests send.
        starWarsListAdapter = new StarWarsListAdapter(getActivity(), status);
        recycler.setAdapter(starWarsListAdapter);
        loadData();
    }

    @Override
    public void loadData() {
        SummerParameter params = Const.getPostParameters();
        params.put("count", 20);
        params.put("page", pageIndex);// 页码
        params.put("status", status); // 状态
        requestData(StarWarsInfo.class, params, Server.STAR_WARS_ING_LIST, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        handleViewData(obj);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_open_result;
    }

}
