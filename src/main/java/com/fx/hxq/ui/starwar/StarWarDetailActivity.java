/*
 * Shows the detail screen for one star war event, identified by the id passed to the activity.
 * initData builds the header, the danmaku view, the tab bar and the bottom list helpers, then
 * calls requestData; dealDatas stores the returned StarWarInfo, opens the STOMP socket and fills
 * the header and tabs. Socket messages update bet and prop figures in the header, prepend other
 * users' comments to the comment list and feed the danmaku view. Live comment refreshes are
 * applied only while the scroll view is near the top and the user is not touching it; otherwise a
 * flag set three seconds later lets a later scroll apply them.
 */
package com.fx.hxq.ui.starwar;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.common.listener.OnStompConnectListner;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.CommentHelper;
import com.fx.hxq.ui.helper.StompHelper;
import com.fx.hxq.ui.starwar.bean.SocketBetInfo;
import com.fx.hxq.ui.starwar.bean.SocketPropInfo;
import com.fx.hxq.ui.starwar.bean.SocketStarInfo;
import com.fx.hxq.ui.starwar.bean.StarCommentInfo;
import com.fx.hxq.ui.starwar.bean.StarWarInfo;
import com.fx.hxq.ui.starwar.bean.StarWarResp;
import com.fx.hxq.ui.starwar.bean.StarWarTopResp;
import com.fx.hxq.view.StarDanmakuView;
import com.talrarel.helper.listener.OnScrollListener;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.recycle.ScollViewRefreshLayout;
import com.talrarel.helper.server.RequestCallback;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.NRecycleView;

import java.util.ArrayList;
import java.util.List;

public class StarWarDetailActivity extends BaseActivity implements OnShareListener {


    StarWarInfo starWarInfo;
    ViewGroup topLayout;//头部布局
    NRecycleView viewPager;
    RelativeLayout llComment;
    StarTopViewHelper topViewHelper;
    StarBottomViewHelper bottomViewHelper;
    boolean isCommentNeedRefresh;//评论栏是否需要刷新
    /**
     * True between ACTION_DOWN and ACTION_UP on the scroll view; while set, live comment updates
     * are not pushed into the list.
     */
    boolean inOnTouch;
    /**
     * Last vertical scroll offset reported by the scroll listener, reused by the socket callback
     * to test the near-top window.
     */
    int viewScrollY;
    /**
     * Snapshot of the first-page comment list, taken from the socket callback once it grows past
     * 20 items, and replayed by the scroll listener.
     */
    List<StarCommentInfo> mComments;
    StompHelper mStomper;
    /**
     * Event id read from the launching intent; used for the detail request, comment helpers,
     * danmaku and to filter socket comments.
     */
    long eventID;
    /**
     * Counts STOMP connect attempts; connectToStomp gives up after 10 and onResume resets it to 0.
     */
    int reconnectIndex;
    StarDanmakuView rlDanmaku;
    NRecycleView nvTab;//导航按钮栏
    StarTabsAdapter starTabsAdapter;//导航按钮tab
    StarCommentAdapter starChatAdapter;//评论列表适配器
    ImageView ivDanmaku;
    @BindView(R.id.sv_parent)
    ScollViewRefreshLayout scrollView;
    /**
     * Danmaku toggle state; it starts true, so danmaku resumes in onResume unless the user
     * switched it off.
     */
    boolean isDannmakuPlaying = true;
    /**
     * Time of the last accepted tab tap, used to drop taps that come less than 200 ms apart.
     */
    long preTime;
    /**
     * Tab position last passed to showBottomView, so load-more reloads the same tab.
     */
    int curBottomIndex;

    @Override
    protected void loadData() {


    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // Stops the pull-down indicator first, so it ends even when the response carries no data.
        if (scrollView != null) {
            scrollView.finishPullDownRefresh();
        }
        StarWarTopResp hunkResp = (StarWarTopResp) obj;
        if (hunkResp != null) {
            StarWarResp resp = hunkResp.getDatas();
            if (resp != null) {
                starWarInfo = resp.getDetail();
                int betResult = resp.getBetResult();
                // Copies the user's bet value (cast to int) and bet result from the response
                // wrapper onto the detail object, so later views read them from StarWarInfo.
                starWarInfo.setUserBetValue((int) resp.getUserBetValue());
                starWarInfo.setBetResult(betResult);
                // The socket is opened only after starWarInfo is set, because the subscribe step
                // reads its id.
                connectToStomp();
                setDataView();
            }
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
        super.dealErrors(requstCode, requestType, errString, requestCode);
        finishLoad(scrollView);
    }

    @Override
    protected int setTitleId() {
        return R.string.starwar_details;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_wardetail;
    }

    @Override
    protected void initData() {
        // Created before anything else so connectToStomp and onDestroy always have a helper to
        // use.
        mStomper = new StompHelper();

        setShareListener(this);
        initShareButton();
        initBroadcast("SHOW_REPOSRT", "GETUSERINFO");
        // eventID must be read before the danmaku view, bottom helper and comment helper are set
        // up below, since each receives it.
        eventID = JumpTo.getLong(this);
        scrollView.setOverLay();
        setOnlyScrollView(scrollView);
        // A pull-down resets paging to page 0 and reloads the whole detail; load-more only
        // advances the page of the current tab.
        scrollView.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 0;
                bottomViewHelper.initRefresh();
                requestData();
            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex++;
                bottomViewHelper.setPageIndex(pageIndex);
                // Reloads the tab in curBottomIndex with the increased page index.
                showBottomView(curBottomIndex);
            }
        });
        scrollView.getScrollView().setOnScrollListner(new OnScrollListener() {
            @Override
            public void onScroll(int l, int t, boolean isBottom, boolean isTop) {
                viewScrollY = t;
                // Near-top window: |t − 150dp| < 150dp holds for 0 < t < 300dp. For example t =
                // 100dp gives 50dp < 150dp, so pending comments are applied, while t = 0 gives
                // exactly 150dp and does not.
                if (!inOnTouch && Math.abs((t - SUtils.getDip(context, 150))) < SUtils.getDip(context, 150)) {
                    if (isCommentNeedRefresh) {
                        // With 20 or more cached comments the helper is moved back to page 0, so
                        // notifyCommentAdapter's page check lets the refresh through.
                        if (bottomViewHelper != null && mComments != null && mComments.size() >= 20) {
                            bottomViewHelper.setPageIndex(0);
                        }
                        notifyCommentAdapter(mComments);

                    }
                }
            }
        });
        scrollView.getScrollView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    inOnTouch = true;
                    // A new touch cancels any pending comment refresh, so the list does not change
                    // under the user's finger.
                    isCommentNeedRefresh = false;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    inOnTouch = false;
                    if (isCommentNeedRefresh) {
                        isCommentNeedRefresh = false;
                    }
                }
                // Returning false leaves the event to the scroll view, so scrolling and
                // pull-to-refresh keep working.
                return false;
            }
        });
        //头部视图
        topLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_starwar, null);
        rlDanmaku = (StarDanmakuView) topLayout.findViewById(R.id.rl_danmaku_container);
        rlDanmaku.setEventId(eventID);
        topViewHelper = new StarTopViewHelper(topLayout);
        topViewHelper.setScrollView(scrollView.getScrollView());
        topViewHelper.setOnVoteListener(new OnVoteListener() {
            @Override
            public void onVoted(boolean isVoted) {
                // A vote reloads the detail, which again connects the socket and rebinds the
                // header.
                requestData();//重新刷新数据
            }
        });
        scrollView.addRefreshView(topLayout);

        viewPager = (NRecycleView) topLayout.findViewById(R.id.fl_container);
        bottomViewHelper = new StarBottomViewHelper(viewPager, scrollView);
        ivDanmaku = (ImageView) topLayout.findViewById(R.id.iv_danmaku);
        // Toggles danmaku playback and swaps the icon between its closed and open drawables; the
        // state is kept in isDannmakuPlaying so onResume honours it.
        ivDanmaku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDannmakuPlaying) {
                    isDannmakuPlaying = false;
                    rlDanmaku.stopPlay();
                    ivDanmaku.setBackgroundResource(R.drawable.xingzhan_danmu_guanbi);
                } else {
                    isDannmakuPlaying = true;
                    rlDanmaku.startPlay();
                    ivDanmaku.setBackgroundResource(R.drawable.xingzhan_danmu_dakai);
                }
            }
        });
        bottomViewHelper.setTopicID(eventID);
        viewPager.setListInScrollView();
        viewPager.setAdapter(starChatAdapter);
        llComment = (RelativeLayout) findViewById(R.id.ll_comment);
        //评论输入框
        CommentHelper commentHelper = new CommentHelper(this, eventID, 2);
        bottomViewHelper.setCommentHelper(commentHelper);

        // Runs before the detail arrives, so showBottomView uses its default types of 1 and loads
        // the comment tab.
        showBottomView(0);
        requestData();
    }


    /*
    刷新评论列表
     */
    private void notifyCommentAdapter(List<StarCommentInfo> infos) {
        // Any pending refresh is consumed here, even when the page check below skips the update.
        isCommentNeedRefresh = false;
        // Only page 0 is replaced, so a list the user has paged further into is not overwritten by
        // live comments.
        if (bottomViewHelper.getPageIndex() <= 0) {
            RecyclerView.Adapter adapter = viewPager.getAdapter();
            if (adapter instanceof CommonCommentAdapter) {
                CommonCommentAdapter commentAdapter = (CommonCommentAdapter) adapter;
                if (infos != null) {
                    commentAdapter.notifyDataChanged(infos);
                }
            }
        }
    }

    /**
     * Posts eventId to the detail endpoint; the StarWarTopResp result comes back through dealDatas
     * and failures through dealErrors.
     */
    public void requestData() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("eventId", eventID);
        parameter.putLog("星战详情");
        requestData(StarWarTopResp.class, parameter, Server.STAR_DETAIL, true);

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (rlDanmaku != null) {
            rlDanmaku.stopPlay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gives the socket a fresh budget of 10 connect attempts each time the screen returns to
        // the foreground.
        reconnectIndex = 0;
        if (isDannmakuPlaying) {
            if (rlDanmaku != null) {
                rlDanmaku.requestOrResume(eventID);
            }
        }
    }

    /*
    连接stomp
     */
    private void connectToStomp() {
        // Attempts 1 to 10 connect; on the 11th call the method returns at once and no further
        // retries are scheduled.
        reconnectIndex++;
        if (reconnectIndex > 10) {
            return;
        }
        mStomper.connect(new OnStompConnectListner() {
            @Override
            public void connect() {
                // Subscribes on the connected socket to the channel for this event's id, with
                // socketCallback as the receiver.
                mStomper.subscribeForStarwar(socketCallback, starWarInfo.getId());
            }

            @Override
            public void onErr() {
                Logs.i("Stomp is ready for reconnect");
                // Waits 1 s before retrying; each retry uses up one attempt from reconnectIndex.
                myHandlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        connectToStomp();
                    }
                }, 1000);
            }
        });
    }


    /**
     * Handles socket payloads: a BaseResp whose data must be a JSON object, which is converted
     * into SocketStarInfo holding optional bet, prop and comment parts.
     */
    RequestCallback socketCallback = new RequestCallback<String>() {

        @Override
        public void done(String result) {
            Logs.i("socket datas :" + result);
            try {
                BaseResp resp = JSON.parseObject(result, BaseResp.class);
                if (resp == null || !(resp.getDatas() instanceof JSONObject)) {
                    return;
                }
                JSONObject arrayContent = (JSONObject) resp.getDatas();
                SocketStarInfo starInfo = JSON.parseObject(arrayContent.toJSONString(), SocketStarInfo.class);
                if (topViewHelper == null || starInfo == null) {
                    return;
                }
                SocketBetInfo betInfo = starInfo.getBetInfo();
                if (betInfo != null) {
                    topViewHelper.initSocketData(betInfo);
                }
                SocketPropInfo socketPropInfo = starInfo.getProp();
                if (socketPropInfo != null) {
                    topViewHelper.initSocketPropData(socketPropInfo);
                }
                StarCommentInfo commentInfo = starInfo.getComment();
                // Ids are compared as strings, so a comment for another event is ignored entirely,
                // including by the danmaku.
                if (commentInfo != null && (commentInfo.getEventId() + "").equals(eventID + "")) {
                    RecyclerView.Adapter adapter = viewPager.getAdapter();
                    if (adapter instanceof CommonCommentAdapter) {
                        CommonCommentAdapter starCommentAdapter = (CommonCommentAdapter) adapter;
                        // The adapter's own item list is edited in place, so insertions here are
                        // in the list before any notify.
                        List<StarCommentInfo> commentInfos = starCommentAdapter.items;
                        if (commentInfos == null) {
                            commentInfos = new ArrayList<>();
                        }
                        // The user's own comments are not inserted here; they still reach the
                        // danmaku view below.
                        if (commentInfo.getUserId() == HxqUser.USER_ID) {//本人不刷新评论列表数据
                        } else {
                            // Total count is carried on the newest item: if the head reports 57,
                            // the new comment gets 58 and becomes the head.
                            int count = 0;
                            if (commentInfos.size() > 0) {
                                count = commentInfos.get(0).getTotalCount();
                            }
                            commentInfo.setTotalCount(count + 1);
                            commentInfos.add(0, commentInfo);
                            // Past 20 items, page-0 lists are cached in mComments, and on the
                            // comment tab at page 0 the last item's id becomes the helper's
                            // fromId.
                            if (commentInfos.size() > 20) {
                                if (pageIndex == 0) {
                                    mComments = commentInfos;
                                }
                                Logs.i("infos.size::" + commentInfos.size());
                                if (bottomViewHelper != null && curBottomIndex == 0 && bottomViewHelper.getPageIndex() == 0) {
                                    bottomViewHelper.setFromId(commentInfos.get(commentInfos.size() - 1).getId() + "");
                                }
                            }
                            // Same near-top window as the scroll listener; outside it, or during a
                            // touch, the insert is not yet shown.
                            if (!inOnTouch && (Math.abs(viewScrollY - SUtils.getDip(context, 150)) < SUtils.getDip(context, 150))) {
                                notifyCommentAdapter(commentInfos);
                            }
                            // Sets the flag three seconds later, so the next scroll inside the
                            // window calls notifyCommentAdapter.
                            if (!isCommentNeedRefresh) {
                                myHandlder.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isCommentNeedRefresh = true;
                                    }
                                }, 3000);
                            }
                        }
                        // Every comment for this event that reaches this point is sent to the
                        // danmaku view, including the user's own.
                        rlDanmaku.addNewComment(commentInfo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int errorCode, String e) {
            // A socket error calls connectToStomp again, which uses up one of the reconnect
            // attempts.
            connectToStomp();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logs.i("onDesctory:");
        if (mStomper != null) {
            // Closes the socket and cancels the header timer so that neither keeps calling back
            // into a destroyed activity.
            mStomper.disconnect();
        }
        if (topViewHelper != null) {
            topViewHelper.cancelTimer();
        }
    }

    @Override
    protected void onMsgReceiver(int firstCode, Intent intent) {
        // Code 0 sends message 3, which handleMsg turns into the report dialog; code 1 requests
        // the prop. Every code then falls through to the full reload.
        switch (firstCode) {
            case 0://举报
                myHandlder.sendEmptyMessage(3);
                break;
            case 1://领取
                if (topViewHelper != null) {
                    topViewHelper.reqeustProp();
                }
                break;
        }
        Logs.i("请求数据");
        // Posted to the UI thread because the reload touches views; it resets paging, reloads the
        // detail and returns to the comment tab.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pageIndex = 0;
                bottomViewHelper.initRefresh();
                requestData();
                showBottomView(0);
            }
        });

    }

    @Override
    public void handleMsg(int i, Object obj) {
        super.handleMsg(i, obj);
        switch (i) {
            case 3:
                BaseUtils.showReportDialog(context, "");
                break;
        }
    }

    private void addTabView(ViewGroup topLayout) {
        // Built only once; later detail reloads keep the first tab set.
        if (nvTab == null) {
            nvTab = (NRecycleView) topLayout.findViewById(R.id.nv_tabs);
            final int[] tabs;
            int voteType = starWarInfo.getVoteType();
            int eventType = starWarInfo.getEventType();
            // Both types 1 gives comment and intelligence, both 2 gives comment and tribute rank,
            // and any other mix gives all three tabs.
            if (voteType == 1 && eventType == 1) {
                nvTab.setGridView(2);
                tabs = new int[]{R.string.comment, R.string.intelligence};
            } else if (voteType == 2 && eventType == 2) {
                nvTab.setGridView(2);
                tabs = new int[]{R.string.comment, R.string.rank_tribute};
            } else {
                nvTab.setGridView(3);
                tabs = new int[]{R.string.comment, R.string.intelligence, R.string.rank_tribute};
            }
            starTabsAdapter = new StarTabsAdapter(context, tabs, new OnSimpleClickListener() {
                @Override
                public void onClick(int position) {
                    // Paging is reset before the time check, so even a tap that is dropped resets
                    // it.
                    pageIndex = 0;
                    bottomViewHelper.initRefresh();
                    // The first tap only records the time; after that, a tap within 200 ms of the
                    // previous one updates preTime and is ignored.
                    if (preTime == 0) {
                        preTime = System.currentTimeMillis();
                    } else {
                        if (System.currentTimeMillis() - preTime < 200) {
                            preTime = System.currentTimeMillis();
                            return;
                        }
                        preTime = System.currentTimeMillis();
                    }
                    showBottomView(position);
                }
            });
            nvTab.setAdapter(starTabsAdapter);
        }
    }

    /**
     * Does nothing until the detail has loaded; the tab bar depends on the vote and event types of
     * starWarInfo.
     */
    private void setDataView() {
        if (starWarInfo != null) {
            addTabView(topLayout);
            topViewHelper.initData(starWarInfo);
            TextView tvTitle = (TextView) findViewById(R.id.tv_content_title);
            SUtils.setNotEmptText(tvTitle, starWarInfo.getTitle());
        }
    }

    public void showBottomView(int position) {
        curBottomIndex = position;
        // Turns load-more back on for the scroll view before the chosen tab's data is requested.
        scrollView.setLoadMore();
        int voteType = 1;
        int eventType = 1;
        if (starWarInfo != null) {
            voteType = starWarInfo.getVoteType();
            eventType = starWarInfo.getEventType();
        }
        // Positions follow the tab lists in addTabView: 1 is tribute rank when both types are 2
        // and the intelligence view otherwise, and 2 is always tribute rank.
        switch (position) {
            case 0:
                // The comment input bar is shown only on the comment tab.
                llComment.setVisibility(View.VISIBLE);
                bottomViewHelper.requestCommentData();
                break;
            case 1:
                llComment.setVisibility(View.GONE);
                if (eventType == 2 && voteType == 2) {
                    bottomViewHelper.requestTributeRankData();
                } else {
                    bottomViewHelper.showStarWarExclusive(starWarInfo.getxUserId());
                }
                break;
            case 2:
                llComment.setVisibility(View.GONE);
                bottomViewHelper.requestTributeRankData();
                break;
        }
    }

    /*
           分享
         */
    @Override
    public void onShare() {
        // Share is ignored until the detail has loaded; a share also records the
        // "stardetail_share" click event.
        if (starWarInfo != null) {
            BaseUtils.shareStarwar(context, starWarInfo, starWarInfo.getId() + "");
            CUtils.onClick("stardetail_share");

        }
    }}
