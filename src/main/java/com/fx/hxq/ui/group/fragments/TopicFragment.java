/*
 * Shows a circle's topic list, with a header that can display up to two notices. initView reads
 * the circle id, attaches the adapter and header to the recycler, and sends both requests.
 * Responses come back through dealDatas, and failures through dealErrors. Request code 0 is the
 * topic page and code 1 is the notice list. Paging uses a cursor: the id of the last topic
 * received is sent as fromId with the next request. Scrolling near the end loads the next page,
 * guarded by mRefreshing. The first page is rebuilt with locally stored unposted topics.
 */
package com.fx.hxq.ui.group.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.fx.hxq.ui.group.NoticeDetActivity;
import com.fx.hxq.ui.group.bean.NoticeInfo;
import com.fx.hxq.ui.group.bean.TopicInfo;
import com.fx.hxq.ui.group.topic.TopicFragmentAdapter;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseGroupFragment {

    TopicFragmentAdapter mTopicAdapter;
    public long xUserId;
    /**
     * Holds the id of the last topic received. While it is 0, no fromId is sent, so the server
     * returns the first page.
     */
    long fromId;
    /**
     * Set when scrolling starts a page load and cleared by any response or error, so scrolling
     * cannot start a second page request while one is pending.
     */
    private boolean mRefreshing;
    CommonService mService;
    /**
     * Holds the first page from the server, kept so notifyTopTopicList can merge it with the local
     * topics.
     */
    private List<TopicInfo> mTopicInfos;
    NRecycleView nvContainer;

    @Override
    protected void initView(View view) {
        // Assumes arguments were set; getArguments returning null would throw here.
        xUserId = getArguments().getLong(JumpTo.TYPE_LONG);
        nvContainer = (NRecycleView) view.findViewById(R.id.sv_container);
        nvContainer.setList();
        ViewGroup headerView = getHeaderView();
        mTopicAdapter = new TopicFragmentAdapter(context, headerView);
        mTopicAdapter.setShowEmptyView();

        nvContainer.setCommonDividerGrey(SUtils.getDip(context, 15), SUtils.getDip(context, 15));

        mTopicAdapter.setUserID(xUserId);
        nvContainer.setAdapter(mTopicAdapter);

        nvContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView nvContainerView, int dx, int dy) {
                super.onScrolled(nvContainerView, dx, dy);

                LinearLayoutManager linearLayoutManager =
                        (LinearLayoutManager) nvContainerView.getLayoutManager();
                int position = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                int childCount = linearLayoutManager.getItemCount();


                if (!mRefreshing)
                    if (position >= childCount - 2 && dy > 0) {
                        mRefreshing = true;
                        // pageIndex comes from the base class. It is non-zero after this, so
                        // dealDatas takes the append path for the page.
                        pageIndex++;
                        loadData();
                    }
            }
        });
        loadData();
        requestNotice();
    }

    /**
     * Created in getHeaderView. dealDatas and hideNoticeView rely on it, so initView must build
     * the header before any response arrives.
     */
    HeaderViewHolder vh;

    private ViewGroup getHeaderView() {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_topic_header, null);

        vh = new HeaderViewHolder(view);
        vh.llMovement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the NoticeInfo that dealDatas stored on this row; its id is passed to
                // NoticeDetActivity.
                NoticeInfo info = (NoticeInfo) vh.llMovement.getTag();
                JumpTo.getInstance().commonJump(context, NoticeDetActivity.class, info.getId());
            }
        });
        vh.llNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeInfo info = (NoticeInfo) vh.llNotice.getTag();
                JumpTo.getInstance().commonJump(context, NoticeDetActivity.class, info.getId());
            }
        });
        return view;
    }

    @Override
    public void loadData() {
        SummerParameter mainParamsForPost = Const.getPostParameters();
        mainParamsForPost.put("xUserId", xUserId);
        // The page size is 10 topics per request.
        mainParamsForPost.put("count", 10);
        mainParamsForPost.putLog("请求话题列表");
        if (fromId != 0)
            mainParamsForPost.put("fromId", fromId);

        requestData(0, TopicInfo.class, mainParamsForPost,
                Server.TOPIC_LIST, true);

    }

    public void requestNotice() {
        SummerParameter mainParamsForPost = Const.getPostParameters();
        mainParamsForPost.put("xUserId", xUserId);
        // Two notices are requested, one for each header slot.
        mainParamsForPost.put("count", 2);
        mainParamsForPost.putLog("请求公告列表");
        requestData(1, NoticeInfo.class, mainParamsForPost,
                Server.NOTICES, true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // Cleared for every response, including notices, which also re-enables scroll paging.
        mRefreshing = false;
        switch (requestCode) {
            case 0:
                List<TopicInfo> mTopicBeans = (List<TopicInfo>) obj;
                boolean mHaveData = mTopicBeans != null && mTopicBeans.size() > 0;
                if (mHaveData) {
                    // The cursor advances only when the page has items, so an empty page keeps the
                    // previous fromId.
                    fromId = mTopicBeans.get(mTopicBeans.size() - 1).getId();
                }
                // Page 0 is rebuilt through notifyTopTopicList. Later pages go straight to
                // handleViewData without the local topics.
                if (pageIndex == 0) {
                    mTopicInfos = mTopicBeans;
                    notifyTopTopicList();
                } else {
                    handleViewData(obj, nvContainer);
                }
                break;
            case 1:
                List<NoticeInfo> mNoticeBeans = (List<NoticeInfo>) obj;
                if (!SUtils.isEmptyArrays(mNoticeBeans)) {
                    int i = 0;
                    NoticeInfo info;
                    for (Object object : mNoticeBeans) {
                        info = (NoticeInfo) object;
                        // The first notice fills the llNotice slot and the second fills
                        // llMovement. Any further notices are ignored.
                        if (++i == 1) {
                            vh.llNotice.setVisibility(View.VISIBLE);
                            vh.llNotice.setTag(info);
                            setNoticeView(info, vh.tvNoticeTitle, vh.tvNotice);
                        } else if (i == 2) {
                            vh.llMovement.setTag(info);
                            vh.llMovement.setVisibility(View.VISIBLE);
                            setNoticeView(info, vh.tvMovementTitle, vh.tvMovement);
                        }
                    }
                } else {
                    // An empty result hides both slots and the divider line.
                    hideNoticeView();
                }
                break;
        }

    }

    private void setNoticeView(NoticeInfo info, TextView tvNoticeTitle, TextView tvNotice) {
        int temp = info.getType();
        // Type 1 gets the "公告" label with a red background, and type 2 gets "活动" with a blue one.
        // Other types keep whatever label and background the view already had.
        if (temp == 1) {
            tvNoticeTitle.setText("公告");
            tvNoticeTitle.setBackgroundResource(R.drawable.so_redff60_45);
        } else if (temp == 2) {
            tvNoticeTitle.setText("活动");
            tvNoticeTitle.setBackgroundResource(R.drawable.so_blue7fb_45);
        }
        tvNotice.setText(info.getTitle());
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString) {
        super.dealErrors(requstCode, requestType, errString);
        mRefreshing = false;
        // Only a notice failure hides the header slots. A topic failure just clears the paging
        // flag, after the base class has handled it.
        switch (requstCode) {
            case 1:
                hideNoticeView();
                break;
        }
    }

    private void hideNoticeView() {
        vh.llMovement.setVisibility(View.GONE);
        vh.llNotice.setVisibility(View.GONE);
        vh.viewLine.setVisibility(View.GONE);
    }

    /**
     * 通知顶置话题
     */
    public void notifyTopTopicList() {
        // mTopicInfos stays null until the first page arrives.
        if (mTopicInfos != null) {
            if (mService == null)
                mService = new CommonService(context);
            List<TopicInfo> topBeans = new ArrayList<>();
            // Only index 0 is checked, so a pinned topic is lifted to the top only when the server
            // returns it first.
            boolean hasTopTopic = !mTopicInfos.isEmpty() && mTopicInfos.get(0).isStick();
            if (hasTopTopic) {
                topBeans.add(mTopicInfos.get(0));
            }
            List<TopicInfo> localTopics = (List<TopicInfo>) mService.getListData(DBType.UNPOST_TOPIC, xUserId);
            if (localTopics != null && localTopics.size() > 0) {
                int length = localTopics.size();
                // The loop runs backwards, so local topics appear in reverse of their stored
                // order. For example, server [S pinned, A, B] with local [L1, L2] gives [S, L2,
                // L1, A, B].
                for (int m = length - 1; m >= 0; m--) {
                    TopicInfo info = localTopics.get(m);
                    long createTime = info.getCreatedTime();
                    // A local topic created more than 60000 ms ago gets send state 2 before it is
                    // shown.
                    if (System.currentTimeMillis() - createTime > 1000 * 60) {
                        info.setSendState(2);
                    }
                    topBeans.add(info);
                }
            }

            int length = mTopicInfos.size();
            // Starts at 1 when the pinned topic was already added, so it is not listed twice.
            for (int m = hasTopTopic ? 1 : 0; m < length; m++) {
                topBeans.add(mTopicInfos.get(m));
            }
            handleViewData(topBeans, nvContainer);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.view_nrecyleview;
    }

    public void refreshData() {
        Logs.i("请求话题数据");
        // Resetting both the cursor and the page makes the next response go through the page-0
        // path, which reloads the local topics.
        fromId = 0;
        pageIndex = 0;
        Logs.d("zxc", "刷新请求" + pageIndex);
        loadData();
    }

    /**
     * The position indexes the adapter's items and out-of-range values are ignored. The thumb
     * count moves by +1 or -1 to match hasThumb.
     */
    public void refreshAfterLike(int position, boolean hasThumb) {
        if (mTopicAdapter != null && mTopicAdapter.items != null) {
            if (position < mTopicAdapter.items.size()) {
                TopicInfo info = (TopicInfo) mTopicAdapter.items.get(position);
                info.setHasThumb(hasThumb);
                info.setThumbCount(info.getThumbCount() + (hasThumb ? 1 : -1));
                mTopicAdapter.notifyDataSetChanged();
            }
        }
    }

    public void refreshFollowed(long userID) {
        if (mTopicAdapter != null && mTopicAdapter.items != null) {
            List<TopicInfo> dataList = mTopicAdapter.items;
            for (TopicInfo info : dataList) {
                // Every topic by that user is marked as followed, not just one.
                if (info.getUserId() == userID) {
                    info.setAttentionUser(true);
                }
            }
            mTopicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getScrollableView() {
        return nvContainer;
    }

    /**
     * Its fields are filled by TopicFragment$HeaderViewHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    static class HeaderViewHolder {
        @BindView(R.id.tv_notice_title)
        TextView tvNoticeTitle;
        @BindView(R.id.tv_notice)
        TextView tvNotice;
        @BindView(R.id.ll_notice)
        LinearLayout llNotice;
        @BindView(R.id.tv_movement_title)
        TextView tvMovementTitle;
        @BindView(R.id.tv_movement)
        TextView tvMovement;
        @BindView(R.id.ll_movement)
        LinearLayout llMovement;
        @BindView(R.id.view_line)
        View viewLine;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
