/*
 * Shows one paged list inside FunFragment2; the short argument read by getShortValue picks the
 * list type. Types 0 and 1 both request WELFARE_LIST with showType 0 or 1, and type 2 requests
 * GUESS_LIST. The first load waits until the page is first shown, then refresh, setXUserId and the
 * base class's paging run loadData again. Every request uses code 0, and dealDatas passes the
 * results to handleViewData.
 */
package com.fx.hxq.ui.fun;

import android.view.View;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.discover.movement.bean.MovementInfo;
import com.fx.hxq.ui.fun.adapter.FunSubAdapter;
import com.fx.hxq.ui.fun.bean.GuessResp;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

/**
 * <pre>
 *     title  : 玩乐子列表<br>
 * </pre>
 */

public class FunSubFragment extends BaseFragment {
    @BindView(R.id.sv_container)
    SRecycleView svContainer;

    /**
     * Set in initView from the creation argument; FunFragment2 passes 0, 1 or 2.
     */
    private short mType;
    /**
     * 0 means no star is chosen, so loadData leaves xUserId out.
     */
    private long mXUserId;
    /**
     * False until the first loadData, so onShow fetches only once per view.
     */
    private boolean haveRequest;

    @Override
    protected void initView(View view) {
        mType = getShortValue();
        setSRecyleView(svContainer);

        svContainer.setPullDownRefreshable(false);
        svContainer.setCommonDividerGrey(SUtils.getDip(context, 15), SUtils.getDip(context, 15));
        FunSubAdapter adapter = new FunSubAdapter(context, mType);
        svContainer.setAdapter(adapter);

        // Reset whenever the view is built again, so a rebuilt page loads on its next show.
        haveRequest = false;
    }

    @Override
    public void onShow() {
        super.onShow();
        if (!haveRequest) {
            loadData();
        }
    }

    public void setXUserId(long xUserId) {
        // Only a changed id reloads; setting the same id again does nothing.
        if (mXUserId != xUserId) {
            mXUserId = xUserId;
            pageIndex = PAGE_FROM;
            loadData();
        }
    }

    public void refresh() {
        // Restarts from page 0; FunFragment2 calls this from its own loadData for the visible tab.
        this.pageIndex = 0;
        loadData();
    }

    @Override
    public void scrollToTop() {
        if (svContainer != null) {
            svContainer.getRefreshViewForTypeRecycleView().scrollToPosition(0);
        }
    }

    @Override
    public void loadData() {
        // Set before the request, so the first onShow after any load does not fetch again.
        haveRequest = true;

        SummerParameter parameter = Const.getPostParameters();
        parameter.put("count", 10);
        parameter.put("page", pageIndex);
        // The star whose list is shown; with none set, everyone's list is asked for.
        if (mXUserId != 0) {
            parameter.put("xUserId", mXUserId);
        }
        // Any mType outside 0–2 sends no request.
        switch (mType) {
            case 0:
                parameter.put("showType", 0);
                parameter.putLog("应援列表");
                // Types 0 and 1 share the endpoint and differ only by showType.
                requestData(0, MovementInfo.class, parameter, Server.WELFARE_LIST, true, true);
                break;
            case 1:
                parameter.put("showType", 1);
                parameter.putLog("福利列表");
                requestData(0, MovementInfo.class, parameter, Server.WELFARE_LIST, true, true);
                break;
            case 2:
                parameter.putLog("竞猜列表");
                requestData(0, GuessResp.class, parameter, Server.GUESS_LIST, true, false);
                break;
        }
    }

    @Override
    protected void dealDatas(int requestType, Object obj) {
        // Guess results arrive wrapped in GuessResp, so the list is taken out first; the other
        // types already deliver the list.
        if (mType == 2) {
            GuessResp resp = (GuessResp) obj;
            handleViewData(resp.getList());
        } else {
            handleViewData(obj);
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString) {
        super.dealErrors(requstCode, requestType, errString);
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }
}
