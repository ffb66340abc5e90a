/*
 * Fragment that lists one journey's posts through JourneyPlayAdapter, loaded page by page.
 * initView reads the journey id, star head image and title from the arguments, builds the list and
 * makes the first request. Scrolling near the end asks for the next page. Paging uses fromId, the
 * id of the last item received: dealDatas updates it, and refreshData resets it to 0 together with
 * pageIndex. refreshAfterLike and refreshFollowed let outside code update loaded items in place.
 */
package com.fx.hxq.ui.group.journey;

import android.os.Bundle;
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
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public class JourneyPlayFragment extends BaseGroupFragment {

    NRecycleView nvContainer;
    JourneyPlayAdapter topicFragmentAdapter;
    NRecycleView nvTempContainer;
    long fromId;
    public long xUserId;
    String headImg;
    String journeyTitle;
    CommonService mService;
    boolean isFistEnter;

    @Override
    protected void initView(View view) {
        // The arguments must be set, since a missing bundle throws here. Absent keys give 0 or
        // null.
        Bundle bunle = getArguments();
        xUserId = bunle.getLong(JumpTo.TYPE_LONG);
        headImg = bunle.getString("journey_headImg");
        journeyTitle = bunle.getString("journey_title");
        mService = new CommonService(context);

        nvContainer = (NRecycleView) view.findViewById(R.id.sv_container);
        nvContainer.setList();
        topicFragmentAdapter = new JourneyPlayAdapter(context, journeyTitle);
        topicFragmentAdapter.setStarHeadImg(headImg);
        topicFragmentAdapter.setShowEmptyView();
        topicFragmentAdapter.setUserID(xUserId);
        nvContainer.setAdapter(topicFragmentAdapter);
        // Requests the next page when three things hold: the last fully visible row is within two
        // of the end, the list is moving down, and no request with code 0 is running. With 10
        // rows, a last visible index of 8 triggers it, since 8 >= 10 - 2.
        nvContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager recMan = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                int ll = recMan.findLastCompletelyVisibleItemPosition();
                int count = recMan.getItemCount();
                if (ll >= count - 2 && dy > 0 && !isRequesting(0)) {
                    pageIndex++;
                    loadData();
                }
            }
        });
        Logs.i("请求话题数据");
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void loadData() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("xUserRouteId", xUserId);
        parameter.put("count", 10);
        parameter.putLog("请求话题列表");
        // The first page is sent without fromId. Later pages pass the id of the last item
        // received.
        if (fromId != 0) {
            parameter.put("fromId", fromId);
        }
        requestData(TopicInfo.class, parameter, Server.SERVER + "user/route/mine/list", true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        List<TopicInfo> list = (List<TopicInfo>) obj;
        if (list != null && list.size() > 0) {
            // An empty or null page leaves fromId unchanged, so the next request repeats the same
            // cursor.
            fromId = list.get(list.size() - 1).getId();
        }
        handleViewData(obj, nvContainer);
    }

    @Override
    protected int setContentView() {
        return R.layout.view_nrecyleview;
    }

    public void refreshData() {
        // Clearing fromId makes loadData ask for the first page again.
        fromId = 0;
        pageIndex = 0;
        loadData();
    }

    public void refreshAfterLike(int pos, boolean hasLike) {
        if (topicFragmentAdapter != null && topicFragmentAdapter.items != null) {
            int size = topicFragmentAdapter.items.size();
            // A position beyond the loaded items is ignored.
            if (pos < size) {
                TopicInfo info = (TopicInfo) topicFragmentAdapter.items.get(pos);
                info.setHasThumb(hasLike);
                // Adds one on like and takes one away on unlike: for example, 5 becomes 6 or 4.
                info.setThumbCount(info.getThumbCount() + (hasLike ? 1 : -1));
                topicFragmentAdapter.notifyDataSetChanged();
            }
        }
    }

    public void refreshFollowed(long userID) {
        if (topicFragmentAdapter != null && topicFragmentAdapter.items != null) {
            List<TopicInfo> list = topicFragmentAdapter.items;
            for (TopicInfo item : list) {
                if (item.getUserId() == userID) {
                    // Only ever sets following to true for that user's posts. An unfollow is not
                    // reflected here.
                    item.setAttentionUser(true);
                }
            }
            topicFragmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getScrollableView() {
        return nvContainer;
    }

    @Override
    protected void handleMsg(int tag, Object obj) {
        super.handleMsg(tag, obj);
        switch (tag) {
            // Message tag 3 only redraws the list. Other tags get just the base handling.
            case 3:
                nvContainer.getAdapter().notifyDataSetChanged();
                break;

            default:
                break;
        }
    }
}
