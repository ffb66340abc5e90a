/*
 * Builds a paged request for a follow list, sends it through the base fragment's requestData and
 * hands the returned list to handleViewData. getListType picks the list both in the request and
 * when reading the reply, so a subclass that overrides it switches both ends at once.
 */
package com.fx.hxq.ui.mine.fragments;

import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.mine.bean.AttentionListInfo;
import com.fx.hxq.ui.mine.bean.AttentionListResp;
import com.fx.hxq.ui.search.adapter.SearchUserAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

import java.util.List;

/**
 * The users the signed-in user follows, 20 a page; pull down reloads, pull up loads the next
 * page. Each row opens the user's page and has a follow button.
 */
public class AttentionFragment extends BaseFragment {

    /**
     * The list asked for: 1 the users followed, 2 the fans.
     */
    protected static final int TYPE_ATTENTION = 1;
    /**
     * The request codes and page size sent to the server; any type other than TYPE_FANS is read
     * back as the attention list.
     */
    protected static final int TYPE_FANS = 2;
    private static final int COUNT_EVERY_PAGE = 20;

    private SRecycleView svContainer;

    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }

    @Override
    protected void initView(View view) {
        svContainer = (SRecycleView) view.findViewById(R.id.sv_container);
        setSRecyleView(svContainer);
        svContainer.setCommonDividerGrey(SUtils.getDip(context, 15), SUtils.getDip(context, 15));
        SearchUserAdapter adapter = new SearchUserAdapter(context);
        adapter.setShowEmptyView();
        svContainer.setAdapter(adapter);
        // The adapter is set before the first request so the reply has a list to go into.
        loadData();
    }

    /**
     * TYPE_ATTENTION here; the fans tab answers TYPE_FANS.
     */
    protected int getListType() {
        return TYPE_ATTENTION;
    }

    @Override
    public void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        // The same value chooses the list read in dealDatas, so request and reply stay in step.
        parameter.put("type", getListType());
        // pageIndex is the base fragment's page counter; this method sends whatever value it holds
        // and does not change it.
        parameter.put("page", pageIndex);
        parameter.put("count", COUNT_EVERY_PAGE);
        parameter.putLog(getListType() == TYPE_FANS ? "粉丝列表" : "关注列表");
        requestData(AttentionListResp.class, parameter, Server.ATTENTION_LIST, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // A null reply, or one without datas, leaves list null, and that null is still passed on
        // to handleViewData rather than returning early.
        AttentionListInfo info = obj == null ? null : ((AttentionListResp) obj).getDatas();
        List<?> list = null;
        if (info != null) {
            // Only the field matching getListType is read: fans for TYPE_FANS, attentions for
            // anything else.
            list = getListType() == TYPE_FANS ? info.getFans() : info.getAttentions();
        }
        handleViewData(list);
    }
}
