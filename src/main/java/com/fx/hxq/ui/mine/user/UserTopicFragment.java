/*
 * Lists the topics posted by the user whose id arrives in the fragment arguments, requesting pages
 * of 10 from "user/home/topic/list". initView reads the id, attaches a UserSceneAdapter and starts
 * the first load. A scroll listener asks for the next page when scrolling down near the end of the
 * list. Paging is keyed by fromId, which dealDatas sets to the last returned topic's id and
 * loadData sends with the next request; refreshData resets it to 0. refreshAfterLike lets other
 * code update one row's like state.
 */
package com.fx.hxq.ui.mine.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.fx.hxq.ui.group.bean.TopicInfo;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

/**
 * 个人中心详情下的话题页面
 */

public class UserTopicFragment extends BaseGroupFragment {

    NRecycleView nvContainer;

    UserSceneAdapter topicFragmentAdapter;

    /**
     * 传递过来的id
     */
    public long xUserId;

    CommonService mService;


    @Override
    protected void initView(View contentView) {
        // Requires arguments that carry the id under JumpTo.TYPE_LONG; without arguments this
        // throws NullPointerException.
        xUserId = getArguments().getLong(JumpTo.TYPE_LONG);
        mService = new CommonService(context);
        nvContainer = (NRecycleView) contentView.findViewById(R.id.sv_container);
        nvContainer.setBackgroundColor(getResColor(R.color.grey_f1));
        nvContainer.setList();
        topicFragmentAdapter = new UserSceneAdapter(context);
        topicFragmentAdapter.setShowEmptyView();
        // The id is set before setAdapter, so the first bind already knows whether to show delete
        // buttons.
        topicFragmentAdapter.setUserID(xUserId);
        nvContainer.setAdapter(topicFragmentAdapter);

        nvContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView nvContainer, int dx, int dy) {
                super.onScrolled(nvContainer, dx, dy);
                // 监听到拉到底部了则加载下一页
                LinearLayoutManager layoutManager = (LinearLayoutManager) nvContainer.getLayoutManager();
                // dy > 0 表示向下滑动
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                int visibleItemCount = layoutManager.getItemCount();
                // Example: with 10 items and item 8 the last fully visible, 8 >= 8 triggers a
                // load. The dy > 0 check skips upward scrolls, and the isRequesting check stops
                // duplicate requests.
                if (lastVisibleItem >= visibleItemCount - 2 && dy > 0 && !isRequesting(0)) {
                    //加载更多功能的代码
                    pageIndex++;
                    loadData();
                }
            }
        });
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("userId", xUserId);
        parameter.put("count", 10);
        parameter.putLog("请求话题列表");
        // fromId is 0 for the first page and otherwise the id of the last topic already received.
        parameter.put("fromId", fromId);
        requestData(TopicInfo.class, parameter, Server.with("user/home/topic/list"), true);
    }

    public void refreshData() {
        pageIndex = 0;
        fromId = 0;
        loadData();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void dealDatas(int enumMode, Object parements) {
        List<TopicInfo> datas = (List<TopicInfo>) parements;
        // 计算fromId
        if (datas != null && datas.size() > 0) {
            // Only a non-empty page moves the cursor, so an empty page leaves fromId as it was.
            fromId = datas.get(datas.size() - 1).getId();
        }
        handleViewData(parements, nvContainer);
    }

    @Override
    protected int setContentView() {
        return R.layout.view_nrecyleview;
    }

    /**
     * 通过not reference 改变，很hack方式
     *
     * @param hasThumb
     */
    public void refreshAfterLike(int position, boolean hasThumb) {
        if (topicFragmentAdapter != null && topicFragmentAdapter.items != null) {
            int size = topicFragmentAdapter.items.size();
            // Positions at or past the end are ignored. Example: hasThumb true on a topic with 5
            // likes stores 6 and redraws.
            if (position < size) {
                TopicInfo shareInfo = (TopicInfo) topicFragmentAdapter.items.get(position);
                shareInfo.setHasThumb(hasThumb);
                shareInfo.setThumbCount(shareInfo.getThumbCount() + (hasThumb ? 1 : -1));
                topicFragmentAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public View getScrollableView() {
        return nvContainer;
    }


    @Override
    protected void handleMsg(int enumMode, Object parements) {
        super.handleMsg(enumMode, parements);
        switch (enumMode) {
            case 3:
                // Mode 3 only redraws the list from the items already held.
                nvContainer.getAdapter().notifyDataSetChanged();
                break;
        }
    }
}
