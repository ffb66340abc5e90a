/*
 * Lists the user's props in a recycler view. It posts the common parameters to the
 * "prop/getMyProps" endpoint, and handleViewData fills the list from the response. The adapter is
 * set to show its empty view, which covers the case where there are no props.
 */
package com.fx.hxq.ui.mine;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.mine.bean.PropInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

public class PropManagerActivity extends BaseActivity {

    /**
     * This is the only request this screen makes, so dealDatas routes just this code.
     */
    final int REQUEAT_PROP = 0;

    @BindView(R.id.sv_container)
    NRecycleView svContainer;

    @Override
    protected int setTitleId() {
        return R.string.title_prop;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_nrecyleview;
    }

    @Override
    protected void initData() {
        // Both divider insets are 15 dp, converted to pixels for this device.
        svContainer.setCommonDividerGrey(SUtils.getDip(context, 15), SUtils.getDip(context, 15));
        svContainer.setList();
        UserPropAdapter adapter = new UserPropAdapter(context);
        adapter.setShowEmptyView();
        svContainer.setAdapter(adapter);
        loadData();
    }

    @Override
    protected void loadData() {
        Class<PropInfo> cls = PropInfo.class;
        SummerParameter parameter = Const.getPostParameters();
        requestData(REQUEAT_PROP, cls, parameter, Server.with("prop/getMyProps"), true);
    }

    @Override
    protected void dealDatas(int requstCode, Object object) {
        switch (requstCode) {
            case REQUEAT_PROP:
                handleViewData(object, svContainer);
                break;
        }
    }
}
