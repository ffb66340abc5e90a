/*
 * Shows the combined result page. A single request to SEARCH_ALL returns groups, articles,
 * subjects and users, each drawn in its own section. loadData hides the four sections first.
 * dealDatas shows one empty view when every list is empty; otherwise refreshView fills each
 * section up to a per-type cap. When a type has more items than its cap, a "more" link passes the
 * type code and current text to SearchActivity.showSpecialResult, so the codes here must match the
 * switch in SearchMoreFragment.
 */
package com.fx.hxq.ui.search;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.search.adapter.SearchGroupAdapter;
import com.fx.hxq.ui.search.adapter.SearchIntelligenceAdapter;
import com.fx.hxq.ui.search.adapter.SearchSubjectAdapter;
import com.fx.hxq.ui.search.adapter.SearchUserAdapter;
import com.fx.hxq.ui.search.bean.SearchResult;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class SearchResultFragment extends BaseSearchFragment {

    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.nv_group)
    NRecycleView nvGroup;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.nv_user)
    NRecycleView nvUser;
    @BindView(R.id.ll_intelligence)
    LinearLayout llIntelligence;
    @BindView(R.id.nv_intelligence)
    NRecycleView nvIntelligence;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.nv_subject)
    NRecycleView nvSubject;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_more_group)
    View vMoreGroup;
    @BindView(R.id.v_more_user)
    View vMoreUser;
    @BindView(R.id.v_more_intelligence)
    View vMoreIntelligence;
    @BindView(R.id.v_more_subject)
    View vMoreSubject;

    /**
     * Preview sizes per section: users show three rows and the other types show five.
     */
    private static final short MAX_COUNT_GROUP = 5;
    private static final short MAX_COUNT_USER = 3;
    private static final short MAX_COUNT_INTELLIGENCE = 5;
    private static final short MAX_COUNT_SUBJECT = 5;

    @Override
    protected void initView(View view) {
        // 15dp converted to pixels and used for the divider sizes of all four lists.
        int dividerSize = SUtils.getDip(context, 15);
        nvGroup.setList();
        // Nested scrolling is off, so the outer NestedScrollView drives scrolling for every
        // section list.
        nvGroup.setNestedScrollingEnabled(false);
        nvGroup.setCommonDividerGrey(dividerSize, dividerSize);
        nvGroup.setAdapter(new SearchGroupAdapter(context));

        nvUser.setList();
        nvUser.setNestedScrollingEnabled(false);
        nvUser.setCommonDividerGrey(dividerSize, dividerSize);
        nvUser.setAdapter(new SearchUserAdapter(context));

        nvIntelligence.setList();
        nvIntelligence.setNestedScrollingEnabled(false);
        nvIntelligence.setCommonDividerGrey(dividerSize, dividerSize);
        nvIntelligence.setAdapter(new SearchIntelligenceAdapter(context));

        nvSubject.setList();
        nvSubject.setNestedScrollingEnabled(false);
        nvSubject.setCommonDividerGrey(dividerSize, dividerSize);
        nvSubject.setAdapter(new SearchSubjectAdapter(context));
    }

    @Override
    protected void dealDatas(int requestType, Object obj) {
        SearchResult searchResult = (SearchResult) obj;
        // The page counts as empty only when all four lists are empty; one non-empty type is
        // enough to show the content.
        boolean noData =
                SUtils.isEmptyArrays(searchResult.getXusers()) &&
                        SUtils.isEmptyArrays(searchResult.getUsers()) &&
                        SUtils.isEmptyArrays(searchResult.getArticles()) &&
                        SUtils.isEmptyArrays(searchResult.getSubjects());
        if (noData) {
            svContent.setVisibility(View.GONE);
            vEmpty.setVisibility(View.VISIBLE);
        } else {
            svContent.setVisibility(View.VISIBLE);
            vEmpty.setVisibility(View.GONE);
            // 1: group, 2: intelligence, 3: subject, 4: user
            refreshView(searchResult.getXusers(), (short) 1);
            refreshView(searchResult.getArticles(), (short) 2);
            refreshView(searchResult.getSubjects(), (short) 3);
            refreshView(searchResult.getUsers(), (short) 4);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_search_resullt;
    }

    /**
     * Each search reloads using mSearchText, which the base search() has already stored.
     */
    @Override
    public void onSearch(String searchText) {
        loadData();
    }

    @Override
    public void loadData() {
        // Hides every section so that earlier results do not stay visible while the new request
        // runs; svContent and vEmpty change only when the response arrives.
        hideView(llGroup, llUser, llIntelligence, llSubject);
        SummerParameter params = Const.getPostParameters();
        params.put("searchText", mSearchText);
        params.putLog("搜索");
        params.setShowVirtualData();
        requestData(SearchResult.class, params, Server.SEARCH_ALL, true);
    }

    /**
     * The type code picks the section, list, more link and cap. Example: 8 articles with a cap of
     * 5 gives the first 5 rows through subList, a visible more link, and a tap opens the more page
     * with type 2 and the current text.
     */
    private void refreshView(List list, final short type) {
        ViewGroup parentView = null;
        NRecycleView listView = null;
        View moreView = null;
        short maxCount = 0;
        switch (type) {
            case 1:
                parentView = llGroup;
                listView = nvGroup;
                moreView = vMoreGroup;
                maxCount = MAX_COUNT_GROUP;
                break;
            case 2:
                parentView = llIntelligence;
                listView = nvIntelligence;
                moreView = vMoreIntelligence;
                maxCount = MAX_COUNT_INTELLIGENCE;
                break;
            case 3:
                parentView = llSubject;
                listView = nvSubject;
                moreView = vMoreSubject;
                maxCount = MAX_COUNT_SUBJECT;
                break;
            case 4:
                parentView = llUser;
                listView = nvUser;
                moreView = vMoreUser;
                maxCount = MAX_COUNT_USER;
                break;
        }
        if (SUtils.isEmptyArrays(list)) {
            parentView.setVisibility(View.GONE);
        } else {
            parentView.setVisibility(View.VISIBLE);
            // subList(0, maxCount) shows only the first maxCount items; the full list is left to
            // the more page.
            handleViewData(list.size() > maxCount ? list.subList(0, maxCount) : list, listView);
            if (list.size() > maxCount) {
                showView(moreView);
                // The listener is set again on each refresh. type is captured, while mSearchText
                // is read when the link is tapped.
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getSearchActivity().showSpecialResult(type, mSearchText);
                    }
                });
            } else {
                // The link is hidden when the list fits the cap, for example exactly 5 articles.
                hideView(moreView);
            }
        }
    }

    private void hideView(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    private void showView(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
