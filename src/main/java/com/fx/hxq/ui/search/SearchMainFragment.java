/*
 * Shows the search landing page: a tag group of past queries and a list of recommended articles,
 * which is requested once in initView. History comes only from SearchActivity through
 * onHistoryChange. When the fragment is hidden or not resumed, the redraw is deferred with
 * mRefreshHistory and done in onHiddenChanged once it becomes visible. Tapping a tag runs that
 * query through the activity's search(), and the delete button wipes both the stored history and
 * the shared list.
 */
package com.fx.hxq.ui.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.fx.hxq.ui.mine.user.view.TagGroup;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class SearchMainFragment extends BaseSearchFragment {

    @BindView(R.id.tg_history)
    TagGroup tgHistory;
    @BindView(R.id.ib_delete)
    ImageButton ibDelete;
    @BindView(R.id.nv_intelligence)
    NRecycleView nvIntelligence;
    @BindView(R.id.rl_history_view)
    RelativeLayout rlHistoryView;

    /**
     * Holds the same list object the activity passes in, since onHistoryChange stores the
     * reference, so changes made here are seen by SearchActivity as well.
     */
    private List<String> mHistorys;
    private boolean mRefreshHistory;
    private CommonService mCommonService;

    @Override
    protected void initView(View view) {
        mCommonService = new CommonService(context);

        initHistoryView();
        initIntelligenceView();
        loadData();
    }

    private void initHistoryView() {
        tgHistory.setNormalBackground(R.drawable.sh_grey99_5);
        tgHistory.setSelectedBackground(R.drawable.sh_grey99_5);
        tgHistory.setTextNormalColor(getResColor(R.color.grey_99));
        tgHistory.setTextSelectedColor(getResColor(R.color.grey_99));
        tgHistory.setShowRows(3);
        tgHistory.setAddMoreRow();
        tgHistory.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String tagTitle) {
                getSearchActivity().search(tagTitle);
            }
        });
        // refreshHistoryView treats a null or empty list as no history and hides the whole history
        // block.
        refreshHistoryView();
    }

    /**
     * The main page shows no results itself; the activity switches to the result page before
     * forwarding a query.
     */
    @Override
    public void onSearch(String searchText) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Redraws only when becoming visible with a change pending, and clears the flag first so
        // the next show does not redraw again.
        if (!hidden && mRefreshHistory) {
            mRefreshHistory = false;
            refreshHistoryView();
        }
    }

    public void onHistoryChange(List<String> historys) {
        mHistorys = historys;
        // The tag group is updated at once only while resumed and visible; otherwise the change is
        // marked for onHiddenChanged.
        if (isResumed() && !isHidden()) {
            refreshHistoryView();
        } else {
            mRefreshHistory = true;
        }
    }

    private void refreshHistoryView() {
        if (mHistorys == null || mHistorys.isEmpty()) {
            rlHistoryView.setVisibility(View.GONE);
        } else {
            rlHistoryView.setVisibility(View.VISIBLE);
            tgHistory.setTagTitles(mHistorys);
        }
    }

    private void initIntelligenceView() {
        nvIntelligence.setList();
        nvIntelligence.setAdapter(new IntelligenceAdapter(context));
        nvIntelligence.setDivider();
    }

    @Override
    public void loadData() {
        SummerParameter params = Const.getPostParameters();
        // Asks the server for 15 recommended articles; the putLog text is only a log label.
        params.put("count", 15);
        params.putLog("请求火星观察家");
        requestData(ExclusiveInfo.class, params, Server.RECOMMEND_ARTICLE_LIST, true);
    }

    @Override
    protected void dealDatas(int requestType, Object obj) {
        // The base helper fills nvIntelligence from the parsed response.
        handleViewData(obj, nvIntelligence);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_search_main;
    }

    @OnClick({R.id.ib_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_delete:
                // 1028: cache key of the search history
                mCommonService.commonDeleteData(DBType.SEARCH_RECORD);
                // Clearing in place empties the list shared with SearchActivity too, so its next
                // search() starts from an empty history instead of writing the deleted records
                // back.
                mHistorys.clear();
                refreshHistoryView();
                break;
        }
    }
}
