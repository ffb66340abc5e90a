/*
 * Paged list screen for MarsInfo entries that requests pages of 20 from Server.MARS_INT and shows
 * them through MarsInAdapter in an SRecycleView. Pull-down resets pageIndex to 0 and pull-up
 * increments it, both then calling requestData; the callback replaces marList with the first page
 * or appends later pages, then ends the refresh gesture that matches pageIndex. marList and
 * pageIndex are state shared between the refresh listener and the request callback.
 */
package com.fx.hxq.ui.home;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.home.bean.MarResp;
import com.fx.hxq.ui.home.bean.MarTopResp;
import com.fx.hxq.ui.home.bean.MarsInfo;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.server.EasyHttp;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

import java.util.List;

/**
 * 星战
 */
@Deprecated
public class MarsMoreActivity extends BaseActivity {
    CommonService mService;
    MarsInAdapter marsInAdapter;
    SRecycleView svContainer;
    List<MarsInfo> marList;
    /**
     * Zero-based page number; it starts at 0 from the field default, so the first requestData in
     * initData loads page 0.
     */
    int pageIndex;
    @Override
    protected int setTitleId() {
        return R.string.marsin;
    }
    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    /**
     * 加载xml配置,设置值等操作
     */
    @Override
    protected void initData() {
        mService = new CommonService(context);
        svContainer = (SRecycleView) findViewById(R.id.sv_container);
        svContainer.setList();
        svContainer.setLoadMore();
        svContainer.setOverLay();
        marsInAdapter = new MarsInAdapter(context);
        svContainer.setAdapter(marsInAdapter);
        svContainer.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex =0;
                requestData();
            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is advanced before the request; it is stepped back on error but not on
                // an empty page.
                pageIndex++;
                requestData();
            }
        });
        requestData();
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
    }

    private void requestData() {
        SummerParameter params = Const.getBasicParameters();
        params.put("page",pageIndex);
        params.put("count",20);
        EasyHttp.get(context, Server.MARS_INT, MarTopResp.class, params, new RequestCallback<MarTopResp>() {
            public void done(MarTopResp hunkResp) {
                if(hunkResp!=null){
                    MarResp mar = hunkResp.getDatas();
                    if(mar!=null){
                        List<MarsInfo> items = mar.getList();
                        // An empty or missing page leaves marList and the adapter as they were.
                        if(items!=null&&items.size()>0){
                            // A page after the first is appended only when marList exists; page 0,
                            // or a later page with no earlier list, replaces marList with the
                            // response's own list object.
                            if(pageIndex>0&&marList!=null){
                                marList.addAll(items);
                            }else{
                                marList =items;
                            }
                            marsInAdapter.notifyDataChanged(marList);
                        }

                    }
                }
                // The indicator to close is chosen by pageIndex, so page 0 ends the pull-down and
                // any later page ends the pull-up.
                if(pageIndex==0){
                    svContainer.finishPullDownRefresh();
                }else{
                    svContainer.finishPullUpRefresh();
                }
            }

            @Override
            public void onError(int errorCode, String errorStr) {
                if(pageIndex==0){
                    svContainer.finishPullDownRefresh();
                }else{
                    // Stepping back on error lets the next pull-up ask for the same page again; a
                    // failed request for page 3 leaves pageIndex at 2.
                    pageIndex--;
                    svContainer.finishPullUpRefresh();
                }
            }
        });
    }

}
