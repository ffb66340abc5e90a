/*
 * Shows one shop tab's goods as a two-column grid loaded one page of ten at a time. The parent
 * ShopFragment creates one per tab with a short value that becomes the showType filter and may
 * call loadData directly on refresh. Responses and errors both tell the parent to finish its
 * pull-down refresh, so this fragment must be hosted as a child of ShopFragment.
 */
package com.fx.hxq.ui.shop;

import android.graphics.Rect;
import android.view.View;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.shop.bean.Goods;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

import java.util.List;

public class ShopSubFragment extends BaseFragment {
    @BindView(R.id.sv_container)
    SRecycleView svContainer;

    private ShopSubAdapter mAdapter;
    /**
     * Stays null until the first response, which is how onShow decides whether to load.
     */
    private List<Goods> mGoods;
    private short mType;

    @Override
    protected void initView(View view) {
        int size = SUtils.getDip(context, 1);
        int leftRight = SUtils.getDip(context, 15);
        setSRecyleView(svContainer);
        // Pull-down is off because the parent's layout owns refreshing.
        svContainer.setPullDownRefreshable(false);
        // Draws 1-dip grey lines between cells, inset 15 dips from the left and right edges.
        svContainer.setGridDivider(0xffe6e6e6, size, size, new Rect(leftRight, 0, leftRight, 0));
        svContainer.setGridView(2);
        mAdapter = new ShopSubAdapter(context);
        svContainer.setAdapter(mAdapter);

    }

    @Override
    public void scrollToTop() {
        if (svContainer != null) {
            svContainer.getRefreshViewForTypeRecycleView().scrollToPosition(0);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Loads only on the first showing; later showings keep the existing list until the parent
        // refreshes.
        if (mGoods == null) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        // Read here: the parent asks the visible tab to load before the tab's view is built.
        mType = getShortValue();
        SummerParameter params = Const.getBasicParameters();
        params.put("showType", mType);
        params.put("count", 10);
        // pageIndex comes from the base class; the parent resets it to 0 before a refresh.
        params.put("page", pageIndex);
        params.putLog("商品列表");
        requestData(0, Goods.class, params, Server.PRODUCTS, true, true);
    }

    @Override
    protected void dealDatas(int requestType, Object result) {
        mGoods = (List<Goods>) result;
        handleViewData(result);
        ((ShopFragment) getParentFragment()).finishRefresh();
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString) {
        // Errors also end the parent's spinner, so a failed request does not leave it running.
        super.dealErrors(requstCode, requestType, errString);
        ((ShopFragment) getParentFragment()).finishRefresh();
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }
}
