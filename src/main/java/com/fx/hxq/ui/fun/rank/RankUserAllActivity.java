/*
 * Shows a paged list of users for one ranking, under a header with that ranking's name and date
 * span. initData reads the ranking list and the ranking id from the launching intent, builds the
 * header and adapter, fills the header from the matching ranking, then requests the first page.
 * Each reply comes back through dealDatas into the base activity's list handling. The share action
 * sends the same ranking id.
 */
package com.fx.hxq.ui.fun.rank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.fun.bean.RankListInfo;
import com.fx.hxq.ui.fun.bean.UxUserIndexsBean;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.view.SRecycleView;

import java.util.List;

/**
 * 排行榜所有
 */
public class RankUserAllActivity extends BaseActivity implements OnShareListener {

    SRecycleView svView;
    RankTopViewHolder rankTopViewHolder;
    RankUsrAllAdapter allAdapter;
    /**
     * Rankings handed over by the caller; they are only searched for the entry whose id equals
     * topicId, to fill the header.
     */
    List<RankListInfo> rankListInfos;
    /**
     * Id of the ranking shown; it is sent as rankId with every page request and as the share id.
     */
    long topicId;

    @Override
    protected void dealDatas(int requstCode, Object result) {
        handleViewData(result);
    }

    @Override
    protected int setTitleId() {
        return R.string.title_week_ranking;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {
        initShareButton(this);

        svView = (SRecycleView) findViewById(R.id.sv_container);
        setSRecyleView(svView);

        // The header is inflated without a parent and handed to the adapter, which shows it above
        // the user rows.
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_rank_top, null);
        rankTopViewHolder = new RankTopViewHolder(headerView);
        // INVISIBLE rather than GONE, so the hidden text still takes up its space in the header
        // layout.
        rankTopViewHolder.tvRoundAll.setVisibility(View.INVISIBLE);
        allAdapter = new RankUsrAllAdapter(context, true, headerView);

        // Unchecked cast of the passed object; handleTopView returns early if it is null or empty.
        rankListInfos = (List<RankListInfo>) JumpTo.getObject(this);

        svView.setAdapter(allAdapter);

        // Long.parseLong throws NumberFormatException if the passed string is not a plain number.
        topicId = Long.parseLong(JumpTo.getString(this, "0"));
        // topicId must be set before this call, since the header search compares against it.
        handleTopView();
        loadData();
    }

    private void handleTopView() {
        Logs.i("rankLi:" + rankListInfos);
        if (rankListInfos == null || rankListInfos.isEmpty()) {
            return;
        }
        int len = rankListInfos.size();
        RankListInfo rankListInfo = null;
        // Linear search where the first match wins; with ids [3, 7, 7] and topicId 7, index 1 is
        // used.
        for (int i = 0; i < len; i++) {
            RankListInfo tmp = rankListInfos.get(i);
            long rankId = tmp.getId();
            Logs.i("id:" + rankId + ",," + topicId);
            if (rankId == topicId) {
                rankListInfo = tmp;
                break;
            }
        }
        Logs.i("rankLi:" + rankListInfos);
        // With no match, the header keeps the texts from its layout.
        if (rankListInfo == null) {
            return;
        }
        STextUtils.setNotEmptText(rankTopViewHolder.tvRound, rankListInfo.getName());
        // Both ends use the yyyy.MM.dd pattern, joined by a hyphen into a single span of start and
        // end day.
        rankTopViewHolder.tvRoundTime.setText(STimeUtils.getDayWithFormat("yyyy.MM.dd", rankListInfo.getStartTime())
                + "-" + STimeUtils.getDayWithFormat("yyyy.MM.dd", rankListInfo.getEndTime()));
    }

    @Override
    protected void loadData() {
        requestRankUser(topicId);
    }

    /**
     * Pages hold 10 users, and pageIndex comes from the base class. Request code 6 reaches
     * dealDatas, which ignores it.
     */
    private void requestRankUser(long topicId) {
        SummerParameter parameters = Const.getPostParameters();
        parameters.put("rankId", topicId);
        parameters.put("count", 10);
        parameters.put("page", pageIndex);
        parameters.putLog("星值排行用户");
        requestData(6, UxUserIndexsBean.class, parameters, Server.RANK_USER, true);
    }

    @Override
    public void onShare() {
        BaseUtils.share(context, getString(R.string.title_star_value_day_rank), "一周明星红黑榜 ，谁家爱豆又登场？", ShareModule.RANK_COIN, null, topicId + "", 0);
    }

    static class RankTopViewHolder {
        @BindView(R.id.tv_round)
        TextView tvRound;
        @BindView(R.id.tv_round_time)
        TextView tvRoundTime;
        @BindView(R.id.tv_round_all)
        TextView tvRoundAll;
        @BindView(R.id.rl_top)
        RelativeLayout rlTop;

        RankTopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
