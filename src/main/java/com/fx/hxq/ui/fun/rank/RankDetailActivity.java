/*
 * Two request codes share dealDatas. The period list arrives first and fixes rankId, falling back
 * to the first period when the incoming id is missing or unknown; it then sets the title and
 * restarts paging. Only after that does loadData ask for users. While rankListInfos is null,
 * loadData re-requests the list instead, so a refresh before the list arrives retries it. rankId
 * is the shared state read by the user request, the title, the picker and sharing.
 */
package com.fx.hxq.ui.fun.rank;

import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.fun.bean.RankListInfo;
import com.fx.hxq.ui.fun.bean.UxUserIndexsBean;
import com.fx.hxq.ui.helper.BaseUtils;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

import java.util.List;

/**
 * Star-value ranking (the red-black list): first the list of ranking periods (Server.RANK_LIST),
 * then the stars of the chosen period (Server.RANK_USER, paged), the first one expanded. A rank id
 * may come in as TYPE_LONG or TYPE_STRING (push and message entries); without one the newest
 * period is shown. The title's right button lets the user pick another period.
 */
public class RankDetailActivity extends BaseActivity implements OnShareListener {
    /**
     * Request codes dispatched in dealDatas; the two values must stay distinct.
     */
    final int REQUEST_RANK_LIST = 0;
    final int REQUEST_RANK_USER = 1;
    SRecycleView svView;
    StarWeekRankAdapter rankAdapter;
    /**
     * Stays null until the period list returns; loadData treats null as "list still needed".
     */
    List<RankListInfo> rankListInfos;
    /**
     * Starts as 0 when no id is passed in. Once the list arrives, 0 or any id not among the
     * periods is replaced by the first period's id.
     */
    long rankId;

    @Override
    protected int setTitleId() {
        return R.string.title_star_value_day_rank;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initData() {
        initShareButton(this);
        // Tries the long extra first. If that gives 0, it falls back to a string extra parsed as a
        // long, and a non-numeric string also ends at 0. For example, "42" gives 42 and "abc"
        // gives 0.
        rankId = JumpTo.getLong(this);
        if (rankId == 0) {
            try {
                rankId = Long.parseLong(JumpTo.getString(this, "0"));
            } catch (NumberFormatException e) {
                rankId = 0;
            }
        }
        svView = (SRecycleView) findViewById(R.id.sv_container);
        setSRecyleView(svView);
        rankAdapter = new StarWeekRankAdapter(context);
        svView.setAdapter(rankAdapter);
        // The right title button opens the period picker, which shows nothing until the list has
        // loaded.
        rightTv.setText("往期榜单");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("rank_detail_choose");
                showRankListDialog();
            }
        });
        // Only the period list is requested here; the user request follows from dealDatas.
        requestRankList();
    }

    private void requestRankList() {
        SummerParameter params = Const.getPostParameters();
        params.putLog("榜单列表");
        requestData(REQUEST_RANK_LIST, RankListInfo.class, params, Server.RANK_LIST, true);
    }

    @Override
    protected void loadData() {
        // The users wait for the period list, which picks the rank id.
        if (rankListInfos == null) {
            requestRankList();
            return;
        }
        SummerParameter params = Const.getPostParameters();
        params.put("rankId", rankId);
        // Twenty stars per page. pageIndex comes from BaseActivity and is reset to 0 whenever the
        // period changes.
        params.put("count", 20);
        params.put("page", pageIndex);
        params.putLog("星值排行用户");
        requestData(REQUEST_RANK_USER, UxUserIndexsBean.class, params, Server.RANK_USER, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_RANK_LIST:
                // The response is expected to be a list of RankListInfo, matching the
                // RankListInfo.class given in requestRankList.
                rankListInfos = (List<RankListInfo>) obj;
                // With no periods, loading is ended and no user request is made.
                if (SUtils.isEmptyArrays(rankListInfos)) {
                    finishLoad();
                    return;
                }
                // A passed-in id is kept only if it names a listed period. For example, id 0 with
                // periods [7, 5] becomes 7.
                if (findRank(rankId) == null) {
                    rankId = rankListInfos.get(0).getId();
                }
                setRankTitle();
                // Reset before loadData so the user list starts from its first page.
                pageIndex = 0;
                loadData();
                break;
            case REQUEST_RANK_USER:
                handleViewData(obj);
                // Only on the first page is the top star marked to show its detail. The adapter
                // position adds the header count because items index 0 sits below any headers.
                if (pageIndex == 0 && !SUtils.isEmptyArrays(rankAdapter.items)) {
                    ((UxUserIndexsBean) rankAdapter.items.get(0)).setShowingDetail(true);
                    rankAdapter.notifyItemChanged(rankAdapter.getHeaderCount());
                }
                break;
        }
    }

    /**
     * Linear search by id; returns null when the list is absent or no period matches.
     */
    private RankListInfo findRank(long id) {
        if (rankListInfos == null) {
            return null;
        }
        for (RankListInfo info : rankListInfos) {
            if (info.getId() == id) {
                return info;
            }
        }
        return null;
    }

    private void setRankTitle() {
        RankListInfo info = findRank(rankId);
        // The title keeps its default resource string when the period has no name.
        if (info != null && info.getName() != null) {
            setTitleString(info.getName());
        }
    }

    private void showRankListDialog() {
        // The picker is not shown before the list arrives or when the list is empty.
        if (SUtils.isEmptyArrays(rankListInfos)) {
            return;
        }
        ChooseRankListDialog dialog = new ChooseRankListDialog(context);
        dialog.setTopTitle("选择榜单");
        dialog.setDatas(rankListInfos);
        dialog.showFinishContent(View.VISIBLE);
        dialog.setListener(new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {
                // Ignores positions outside the list that the dialog was given.
                if (position < 0 || position >= rankListInfos.size()) {
                    return;
                }
                long id = rankListInfos.get(position).getId();
                // Choosing the current period does nothing, so no reload happens.
                if (id != rankId) {
                    rankId = id;
                    setRankTitle();
                    pageIndex = 0;
                    loadData();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onShare() {
        // Passes the current rankId as text to BaseUtils.share, so the share carries the period
        // being viewed.
        BaseUtils.share(context, getString(R.string.title_star_value_day_rank), "一周明星红黑榜 ，谁家爱豆又登场？", ShareModule.RANK_COIN, null, rankId + "", 0);
    }
}
