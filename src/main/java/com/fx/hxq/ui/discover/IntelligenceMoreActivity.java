package com.fx.hxq.ui.discover;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.fx.hxq.ui.news.NewsAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.SRecycleView;

/**
 * Full paged list of the recommended ("observer") articles whose first entries the home tab
 * shows. Pull down reloads page 0, pull up loads the next page of 20. The launch int is sent as
 * the list type.
 */
public class IntelligenceMoreActivity extends BaseActivity {

    private static final int COUNT_EVERY_PAGE = 20;

    private SRecycleView svContainer;
    private int mType;

    @Override
    protected int setTitleId() {
        return R.string.title_mars_observer;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {
        mType = JumpTo.getInteger(this);
        svContainer = (SRecycleView) findViewById(R.id.sv_container);
        setSRecyleView(svContainer);
        NewsAdapter adapter = new NewsAdapter(context);
        adapter.setShowEmptyView();
        svContainer.setAdapter(adapter);
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("type", mType);
        parameter.put("page", pageIndex);
        parameter.put("count", COUNT_EVERY_PAGE);
        parameter.putLog("火星观察家列表");
        requestData(ExclusiveInfo.class, parameter, Server.RECOMMEND_ARTICLE_LIST, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        handleViewData(obj);
    }
}
