/*
 * Shows the star value rank as a paged list. initData inflates a clickable header that opens
 * RankDetailActivity, builds a StarWeekRankAdapter and reads the topic id passed in. loadData then
 * requests page pageIndex of 20 users for that rank. Each response goes through handleViewData,
 * and then the first item is marked as showing its detail and redrawn, so the top entry opens
 * expanded. The share button opens a share dialog for the rank page, and destroying the activity
 * closes the adapter.
 */
package com.fx.hxq.ui.fun.rank;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareItemListener;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.fun.bean.RankListInfo;
import com.fx.hxq.ui.fun.bean.UxUserIndexsBean;
import com.fx.hxq.ui.web.WebActivity;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

import java.util.List;

public class StarRankActivity extends BaseActivity implements OnShareListener {
    SRecycleView svView;
    List<RankListInfo> rankListInfos;
    long topicId;
    StarWeekRankAdapter allAdapter;

    @Override
    protected int setTitleId() {
        return R.string.title_star_rank;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void dealDatas(int requstCode, Object obj) {
        handleViewData(obj);
        // Marking item 0 expanded after every response keeps the first entry's detail open across
        // pages.
        if (!SUtils.isEmptyArrays(allAdapter.items)) {
            ((UxUserIndexsBean) allAdapter.items.get(0)).setShowingDetail(true);
            allAdapter.notifyItemChanged(0);
        }
    }

    @Override
    protected void initData() {
        initShareButton(this);
        svView = (SRecycleView) findViewById(R.id.sv_container);
        setSRecyleView(svView);
        //header
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_star_rank_header, null);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("see_week_rank");
                JumpTo.getInstance().commonJump(context, RankDetailActivity.class);
            }
        });
        allAdapter = new StarWeekRankAdapter(context, headerView, false);
        // The rank list info comes from the launching intent; a topic string that is not a number
        // makes Long.parseLong throw.
        rankListInfos = (List<RankListInfo>) JumpTo.getObject(this);
        svView.setAdapter(allAdapter);
        topicId = Long.parseLong(JumpTo.getString(this, "0"));
        loadData();
    }

    @Override
    protected void loadData() {
        requestRankUser(topicId);
    }


    private void requestRankUser(long topicId) {
        SummerParameter params = Const.getPostParameters();
        params.put("rankId", topicId);
        params.put("count", 20);
        params.put("page", pageIndex);
        params.putLog("星值排行用户");
        // dealDatas does not check the request code, so every response is handled as rank data.
        requestData(6, UxUserIndexsBean.class, params,
                Server.SERVER + "xuser/index/rank/real/page", true);
    }


    @Override
    public void onShare() {
        DialogShare shareDialog = new DialogShare(context);
        shareDialog.setOnShareItemListener(new OnShareItemListener() {
            @Override
            public void onPosition(int position) {
                CUtils.onClick("leaderboard_share");
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra(JumpTo.TYPE_STRING, Server.LEARDER_BOARD);
                intent.putExtra("title", "星值榜规则");
                context.startActivity(intent);
            }
        });

        ShareEntity shareEntity = new ShareEntity().withTitle(getString(R.string.title_star_value_day_rank)).withContent("震惊！你家idol排名这么靠后？快来看看怎么肥四！").withUrl(ShareModule.STAR_RANK_HOME);
        shareDialog.withShareEntity(shareEntity);
        shareDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only after initData has run, hence the null check before close().
        if(null != allAdapter){
            allAdapter.close();
        }
    }
}
