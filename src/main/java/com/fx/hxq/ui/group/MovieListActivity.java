/*
 * Lists the works of one person page by page. The person's id is read from the launch intent, 20
 * items are requested per page using the parent's pageIndex, and the list in the StarMovieTopInfo
 * reply goes to the parent's handleViewData to fill MovieAdapter.
 */
package com.fx.hxq.ui.group;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.bean.StarMovieTopInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

public class MovieListActivity extends BaseActivity {
    SRecycleView svContainer;
    MovieAdapter subjectAdapter;

    @Override
    protected int setTitleId() {
        return R.string.title_product;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {
        svContainer = (SRecycleView) findViewById(R.id.sv_container);
        // Adds 10dp of top padding so the first card does not touch the title bar.
        svContainer.setPadding(0, SUtils.getDip(context, 10), 0, 0);
        setSRecyleView(svContainer);
        subjectAdapter = new MovieAdapter(context);
        svContainer.setAdapter(subjectAdapter);
        loadData();
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case 0:
                final StarMovieTopInfo info = (StarMovieTopInfo) obj;
                // Only the inner list is passed on, and the parent's handleViewData is left to
                // decide whether it is appended or replaces the list.
                handleViewData(info.getList());
                break;
        }
    }

    @Override
    public void loadData() {

        SummerParameter param = Const.getPostParameters();
        // The id is read from the intent on every call, so each page uses the same person's id.
        param.put("xUserId", JumpTo.getLong(this));
        param.put("count", 20);
        param.put("page", pageIndex);
        param.putLog("作品列表");
        requestData(0, StarMovieTopInfo.class, param, Server.STAR_MOVIES, true);
    }
}
