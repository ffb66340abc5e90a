/*
 * Lists recommended users 20 at a time. Pull-down refresh and the hidden "change batch" title
 * button both simply call loadData again. Loading more by pull-up is kept off. A follow tap goes
 * through a new FollowHelper for that user, and the whole list is redrawn when the follow callback
 * fires.
 */
package com.fx.hxq.ui.mine;

import android.view.View;
import android.widget.Button;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.group.FollowHelper;
import com.fx.hxq.ui.mine.adapter.RecommendAdapter;
import com.fx.hxq.ui.mine.bean.UserBaseInfo;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

/**
 * @ClassName: RecommendActivity
 * @PackageName: com.fx.hxq.ui.mine
 * @Description: 推荐页
 */
public class RecommendActivity extends BaseActivity implements RecommendAdapter.OnRecommendFollowClickListener {
    private SRecycleView nRecycleView;
    private RecommendAdapter mAdapter;
    private Button btnRight;
    FollowHelper followHelper;

    @Override
    protected int setTitleId() {
        return R.string.title_recommend;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {

        btnRight = (Button) findViewById(R.id.btn_right);
        // The button is hidden but still wired, so a swap would only need it made visible.
        btnRight.setVisibility(View.GONE);
        btnRight.setText(R.string.change_rec);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tap as a "recommend_change" event before reloading.
                CUtils.onClick("recommend_change");
                loadData();
            }
        });

        nRecycleView = (SRecycleView) findViewById(R.id.sv_container);
        // There is no paging here: each request fetches a fresh batch of 20.
        nRecycleView.setPullUpRefreshable(false);
        nRecycleView.setList();
        nRecycleView.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //推荐页刷新，和换一批一个意思
                loadData();
            }
        });
        mAdapter = new RecommendAdapter(context, this);
        mAdapter.setShowEmptyView();
        nRecycleView.setAdapter(mAdapter);
        loadData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("推荐列表");
        parameter.put("count", 20);
        // Request code 2 is the only case dealDatas handles; responses with any other code are
        // ignored.
        requestData(2, UserBaseInfo.class,
                parameter, Server.RECOMMEND_LIST, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case 2:
                // Stops the pull-down spinner before the new data is shown.
                finishLoad();
                handleViewData(obj, nRecycleView);
                //不需要显示刷新和加载
                nRecycleView.setPullUpRefreshable(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void finishLoad() {
        nRecycleView.finishPullDownRefresh();
    }


    @Override
    public void onRecommendFollowClick(UserBaseInfo userBaseInfo, int position) {
        //推荐页关注请求
        followHelper = new FollowHelper(context, 0, userBaseInfo.getUserId());
        followHelper.setFollowTarget(userBaseInfo);
        followHelper.follow(0);
        followHelper.setListener(new FollowHelper.OnUserFollowedListener() {

            @Override
            public void onFollowed(boolean isFollowed,long userId) {
                // The whole list is redrawn rather than only the tapped position, which goes
                // unused.
                mAdapter.notifyDataSetChanged();
            }
        });
    }


}
