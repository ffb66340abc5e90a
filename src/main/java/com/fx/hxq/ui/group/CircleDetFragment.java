/*
 * Shows one star's group (circle) detail page: a header with the star's avatar, follower count,
 * weekly rank, membership and lighting state, above a two-tab pager of topic and fan-club child
 * fragments. initView reads the star id and start tab from the arguments, then requests the group
 * detail and the reward list; dealDatas stores the returned GroupInfo, and handleDatas redraws the
 * header from it and builds the pager on first use. Clicks on header controls open other screens,
 * join or leave the group through isAddCircle, claim rewards, or send a lighting request whose
 * result updates the shared groupInfo counters. Broadcasts and activity results call the topic
 * fragment and the detail request again to keep the page current.
 */
package com.fx.hxq.ui.group;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.MyApplication;
import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnExitGroupListener;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.dialog.GroupRewardDialog;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.group.bean.GroupRewardTopInfo;
import com.fx.hxq.ui.group.bean.SingleGroupTopInfo;
import com.fx.hxq.ui.group.fragments.FansGroupFragment;
import com.fx.hxq.ui.group.fragments.GroupIntelligenceFragment;
import com.fx.hxq.ui.group.fragments.TopicFragment;
import com.fx.hxq.ui.group.support.SupportStarActivity;
import com.fx.hxq.ui.group.topic.ReleaseActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.task.UserTaskActivity;
import com.fx.hxq.ui.mine.util.HttpRequestListener;
import com.fx.hxq.ui.mine.util.PublicMethod;
import com.fx.hxq.ui.web.WebActivity;
import com.fx.hxq.view.AspectRatioCardView;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.base.dialog.TipDialog;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.recycle.NestefreshLayout;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.PtrClassicFrameLayout;
import com.talrarel.helper.view.PtrFrameLayout;
import com.talrarel.helper.view.PtrHandler;
import com.talrarel.helper.view.RoundAngleImageView;
import com.talrarel.helper.view.ScrollableHelper;
import com.talrarel.helper.view.ScrollableLayout;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment hosted either by MainActivity or by another activity such as CircleDetailActivity;
 * isMainActivity changes the start-up timing and whether the release button follows the selected
 * tab.
 */
public class CircleDetFragment extends BaseFragment {

    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.sv_container)
    PtrClassicFrameLayout svContainer;
    @BindView(R.id.rl_topHeader)
    RelativeLayout rlTopHeader;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_avatar)
    RoundAngleImageView ivAvatar;
    @BindView(R.id.iv_enter_home)
    TextView ivEnterHome;
    @BindView(R.id.tv_followers_count)
    TextView tvFollowersCount;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_joined)
    TextView tvJoined;
    @BindView(R.id.iv_protecct_lever)
    ImageView ivProtecctLever;
    @BindView(R.id.tv_protect_days)
    TextView tvProtectDays;
    @BindView(R.id.ll_protect_lever)
    LinearLayout llProtectLever;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.ll_join)
    LinearLayout llJoin;
    @BindView(R.id.tv_light_title)
    TextView tvLightTitle;
    @BindView(R.id.tv_lighted)
    TextView tvLighted;
    @BindView(R.id.ll_light_parent)
    LinearLayout llLightParent;
    @BindView(R.id.tv_light_hint)
    TextView tvLightHint;
    @BindView(R.id.pagerStrip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;
    @BindView(R.id.tv_hint_content)
    TextView tvHintContent;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.tv_light_group)
    TextView tvLightGroup;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.iv_reward)
    ImageView ivReward;
    @BindView(R.id.tv_reward_count)
    TextView tvRewardCount;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.ll_top)
    AspectRatioCardView llTop;
    @BindView(R.id.btn_release)
    Button btnRelease;
    @BindView(R.id.refreshlayout)
    NestefreshLayout refreshlayout;
    @BindView(R.id.iv_avatar_cover)
    ImageView ivAvatarCover;
    @BindView(R.id.ll_light_click)
    LinearLayout llLightClick;
    @BindView(R.id.tv_light_content)
    TextView tvLightContent;
    @BindView(R.id.pb_lighting)
    ProgressBar pbLighting;
    @BindView(R.id.top_height)
    LinearLayout topHeight;
    @BindView(R.id.rl_pager)
    RelativeLayout rlPager;
    @BindView(R.id.iv_nav)
    ImageView ivNav;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Child pages, created in setByIdAndListener before any data arrives so broadcasts and
     * refreshes can reach them; all three get the same argument bundle.
     */
    private TopicFragment topicFragment = null;
    FansGroupFragment fansGroupFragment;
    private GroupIntelligenceFragment newsFragment = null;

    /**
     * Reward list from the last REQUEST_REWARD reply; stays null until that reply arrives, which
     * makes reward clicks do nothing.
     */
    List<GroupRewardTopInfo> rewards;
    /**
     * Stays null until the first handleDatas call builds it, so later detail replies skip
     * rebuilding the pager.
     */
    SFragmentPagerAdapter pagerAdapter;
    private boolean isMainActivity;

    /**
     * Star id this page belongs to, read from the "id" argument and sent with every request and
     * jump.
     */
    public long xUserId;

    /**
     * Puts the star id under "id" and the first tab under "position"; setByIdAndListener reads
     * both keys back, so they must match.
     */
    public static CircleDetFragment create(long xUserId, int position) {
        CircleDetFragment self = new CircleDetFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", xUserId);
        bundle.putInt("position", position);
        self.setArguments(bundle);
        return self;
    }

    /**
     * 当前的page的position
     */
    public int curPosition = 0;

    /**
     * Subscribes to broadcasts, builds the child fragments and tab styling, links the outer
     * refresh layout to loadData, then starts the two network requests.
     */
    @Override
    protected void initView(View view) {
        // onMsgReceiver handles these broadcasts by action number; actions 3 and 5 have no case
        // there and do nothing.
        initBroadcast("GETUSERINFO", "NOITFY_NEW_TOPIC", "NOITFY_FABULOUS", "NOITFY_CLOSE_FABULOUS", "NOITFY_COMMENT_NUMBER",
                "NOTIFY_JOURNEY_LIST", "REFRESH_TOPIC_AFTER_FOLLOWED");
        setByIdAndListener();
        // Cleared on each view creation so the next handleDatas builds a new adapter for the new
        // ViewPager.
        pagerAdapter = null;
        isMainActivity = getActivity() instanceof MainActivity;
        refreshlayout.addRefreshView(svContainer);

        refreshlayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadData();
            }
        });
        // Inside MainActivity the requests start 300 ms after setup instead of right away.
        if (isMainActivity) {

            svContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed task can run after the fragment is being removed or detached; it
                    // skips the requests then.
                    if (!isRemoving() && !isDetached()) {
                        getCircleDetData();
                        getRewardData();
                    }
                }
            }, 300);
        } else {
            getCircleDetData();
            getRewardData();
        }

    }

    /**
     * Reads the arguments, records a click event for this star, creates the child fragments and
     * styles the tab strip; it must run before any request, because the requests send xUserId.
     */
    private void setByIdAndListener() {
        xUserId = getArguments().getLong("id");
        curPosition = getArguments().getInt("position");
        CUtils.onClick("activity_circle_details", xUserId);


        topicFragment = new TopicFragment();
        fansGroupFragment = new FansGroupFragment();
        newsFragment = new GroupIntelligenceFragment();

        // A single bundle carries the star id and "more_data" = false for all three child
        // fragments.
        Bundle bundle = new Bundle();
        bundle.putLong(JumpTo.TYPE_LONG, xUserId);
        bundle.putBoolean("more_data", false);

        newsFragment.setArguments(bundle);
        topicFragment.setArguments(bundle);
        fansGroupFragment.setArguments(bundle);


        viewpager.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        viewpager.setFocusable(false);
        // A limit of 2 keeps both pages alive while the user switches tabs, so their loaded lists
        // survive.
        viewpager.setOffscreenPageLimit(2);
        pagerStrip.setTextColor(context.getResources().getColor(R.color.red_d4));
        pagerStrip.setAssitTextColor(context.getResources().getColor(R.color.grey_33));

        pagerStrip.setTabStrokeWidth(0);
        pagerStrip.setUnderlineHeight(0);
        pagerStrip.setIndicatorColor(context.getResources().getColor(R.color.transparent));
        pagerStrip.setTextSize(16);

        setupPullToRefresh(scrollableLayout);
    }

    /**
     * Runs only while pagerAdapter is null, so only the first detail reply builds the pager; later
     * replies leave tabs and selection as they are.
     */
    public void initFragmentPager(final ViewPager viewPager, PagerSlidingTabStrip pagerStrip,
                                  final ScrollableLayout mScrollLayout,
                                  boolean isLight) {

        if (pagerAdapter == null) {
            ArrayList<Fragment> fragments = new ArrayList<>();
            fragments.add(topicFragment);
            fragments.add(fansGroupFragment);
            pagerAdapter = new SFragmentPagerAdapter(getChildFragmentManager(), fragments, new String[]{
                    "话题", "粉丝会"});

            // The scrollable layout needs to know which child scrolls so it can pass touches
            // between header and list; the first tab is the start value and each child must
            // implement ScrollableContainer or the cast fails.
            mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
            final ArrayList<Fragment> finalFragments = fragments;
            pagerStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // curPosition tells loadData which tab to refresh when the user pulls down.
                    curPosition = position;
                    Log.e("onPageSelected", "page:" + position);
                    mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) finalFragments.get(position));

                    // Outside MainActivity the release button shows only on the topic tab
                    // (position 0) and hides on the fan-club tab.
                    if (!isMainActivity) {
                        btnRelease.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            viewPager.setAdapter(pagerAdapter);
            pagerStrip.setTabWithAndHeight(80, 35, 15);

            pagerStrip.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

            pagerStrip.setViewPager(viewPager);
            // Opens the tab passed in through create, for example 1 to start on the fan-club page.
            viewPager.setCurrentItem(curPosition);
            pagerStrip.setCurposition(curPosition);
        }

    }


    /**
     * Reloads the intelligence fragment, only if it has been created.
     */
    private void refreshIntelligence() {
        if (newsFragment != null) {
            newsFragment.loadData();
        }
    }

    /**
     * Selects the given tab; the page change listener then updates curPosition and the scroll
     * target.
     */
    public void switchToFragment(int position) {
        viewpager.setCurrentItem(position);
    }

    /**
     * Sets up the inner pull frame; its refresh finishes after 100 ms without loading anything,
     * while real reloads come from the outer refreshlayout listener.
     */
    @TargetApi(23)
    private void setupPullToRefresh(final ScrollableLayout mScrollLayout) {
        final PtrClassicFrameLayout mPtrFrame = svContainer;
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the scrollable layout reports it is at a state where
                // pulling is possible, such as the header fully shown.
                return mScrollLayout.canPtr();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrFrame.refreshComplete();
                    }
                }, 100);
            }
        });
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts on release, not as soon as the pull reaches
        // the 1.2 header-height threshold.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(false);

    }


    /**
     * Refreshes only the visible tab: 0 is topics, 1 is fan clubs, any other value refreshes
     * nothing; the header is not requested again here.
     */
    @Override
    public void loadData() {
        switch (curPosition) {
            case 0:
                if (topicFragment != null) {
                    topicFragment.refreshData();
                }
                break;
            case 1:
                if (fansGroupFragment != null) {
                    fansGroupFragment.refreshData();
                }
                break;

            default:
                break;
        }
        // Ends the pull animation right after the refresh call, without waiting for the child
        // fragment to finish loading.
        refreshlayout.finishPullDownRefresh();
    }


    /**
     * Asks for this star's reward activities; the reply comes back to dealDatas with
     * REQUEST_REWARD as a list of GroupRewardTopInfo.
     */
    public void getRewardData() {
        SummerParameter parameters = Const.getPostParameters();
        parameters.put("xUserId", xUserId);
        parameters.putLog("奖励");
        requestData(REQUEST_REWARD, GroupRewardTopInfo.class, parameters, Server.with("reward/activity/list"), true);
    }

    /**
     * Asks for the group detail; the reply comes back to dealDatas with REQUEST_GORUP_DETAIL as a
     * SingleGroupTopInfo.
     */
    public void getCircleDetData() {
        Logs.d("zxc", "请求圈子信息 " + xUserId);
        SummerParameter parameters = Const.getPostParameters();
        parameters.put("xUserId", xUserId);
        parameters.putLog("圈子详情");
        requestData(REQUEST_GORUP_DETAIL, 100,
                SingleGroupTopInfo.class, parameters, Server
                        .CIRCLE_DET, true);
    }

    /**
     * Latest group detail; it is null until the first reply, and several click handlers check for
     * null before using it.
     */
    GroupInfo groupInfo;
    /**
     * Request codes used by requestData and matched in dealDatas and dealErrors; the lighting
     * request uses the literal 1, so that value is kept free.
     */
    final int REQUEST_GORUP_DETAIL = 0;
    final int REQUEST_REWARD = 2;

    /**
     * Routes each reply by request code: detail replies update groupInfo and redraw, lighting
     * replies adjust the counts, reward replies refresh the reward badge.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void dealDatas(int requestType, Object obj) {
        switch (requestType) {
            case REQUEST_GORUP_DETAIL:
                SingleGroupTopInfo groupTop = (SingleGroupTopInfo) obj;
                if (groupTop != null) {
                    groupInfo = groupTop.getxUserDetail();
                    // The title is set and the header redrawn only when the reply holds a detail
                    // object; otherwise the page keeps its previous state.
                    if (groupInfo != null) {
                        Activity activity = getActivity();
                        if (activity instanceof CircleDetailActivity) {
                            ((CircleDetailActivity) activity).setTitleString(groupInfo.getxRealname());
                        }
                        handleDatas();
                    }

                }
                break;
            // Lighting succeeded, so the counters are updated here without another request.
            // Example: remaining 3, lit 4, limit 5 becomes remaining 2, lit 5; 5 equals the limit,
            // so the detail screen is opened again and groups are told to refresh; with lit 3 it
            // would show "+1" and redraw.
            case 1:

                groupInfo.setRemainCount(groupInfo.getRemainCount() - 1);
                groupInfo.setLightCount(groupInfo.getLightCount() + 1);

                if (groupInfo.getLightCount() == groupInfo.getLightLimitCount()) { //点亮次数达到上限时,重新打开圈子详情页
                    JumpTo.getInstance().commonJump(context, CircleDetailActivity.class, xUserId);
                    context.sendBroadcast(new Intent("REFRESH_GROUP"));
                } else {
                    SUtils.makeToast(context, "点亮次数+1");
                    handleDatas();
                }

                break;
            // Replaces the stored list, then recounts unclaimed rewards to show or hide the reward
            // entry.
            case REQUEST_REWARD:
                rewards = (List<GroupRewardTopInfo>) obj;
                notifyRewardCount();
                break;
            default:
                break;
        }
    }


    /**
     * After the base handling, a detail error with type "99" swaps the page for the empty view
     * with the server text; lighting errors show that text in a dialog.
     */
    @Override
    protected void dealErrors(int requstCode, String requestType, String errString) {
        super.dealErrors(requstCode, requestType, errString);
        switch (requstCode) {

            case REQUEST_GORUP_DETAIL:
                if (requestType.equals("99")) {
                    svContainer.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                    tvHintContent.setText(errString);
                }
                break;
            case 1:
                BaseUtils.showReportDialog(context, errString, false);
                break;
            default:
                break;
        }
    }


    /**
     * Passes the result to the QQ SDK for share callbacks, then handles the release screen's
     * reply.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getIntance()).onActivityResult(requestCode, resultCode, data);
        Logs.i("xia", requestCode + ",,," + resultCode + data);
        // Result code 2 counts as a published topic, so the topic list is reloaded to show it.
        if (resultCode == 2) {
            SUtils.makeToast(context, "发布成功");
            topicFragment.refreshData();
        }

    }

    /**
     * Action numbers follow the broadcast list in initView; user-info, new-topic and comment-count
     * events reload both the header and the topics.
     */
    @Override
    protected void onMsgReceiver(int action, Intent intent) {
        super.onMsgReceiver(action, intent);
        switch (action) {
            case 0://get user
                getCircleDetData();
                topicFragment.refreshData();

                break;
            case 1://new topic
                int type = intent.getIntExtra(JumpTo.TYPE_INT, 0);
                // A new-topic event of type 1 updates only the pinned topic list; any other type
                // reloads the full list.
                switch (type) {
                    case 1:
                        topicFragment.notifyTopTopicList();
                        break;

                    default:
                        topicFragment.refreshData();
                        break;
                }
                getCircleDetData();
                break;
            case 2://fabulous
                int position = intent.getIntExtra(JumpTo.TYPE_INT, -1);
                boolean isLike = intent.getBooleanExtra(JumpTo.TYPE_BOOLEAN, false);
                Logs.i("position:" + position + ",,," + isLike);
                // Without a position extra (-1) there is no row to update, so the like is ignored.
                if (position != -1) {
                    topicFragment.refreshAfterLike(position, isLike);
                }

                break;
            case 4://comment number
                getCircleDetData();
                topicFragment.refreshData();

                break;
            case 6://刷新关注按钮
                long userId = intent.getLongExtra("userId", 0);
                topicFragment.refreshFollowed(userId);
                break;

            default:
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_circle_detail;
    }


    /**
     * Header click handler; several branches require a loaded groupInfo or a logged-in user and
     * return early if those are missing.
     */
    @OnClick({R.id.iv_avatar, R.id.iv_enter_home, R.id.ll_protect_lever, R.id.tv_task, R.id.tv_joined, R.id
            .ll_reward, R.id.btn_release, R.id.tv_share, R.id.iv_share, R.id.ll_light_click, R.id.tv_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                if (xUserId != 0) {
                    JumpTo.getInstance().commonJump(context, StarDetailActivity.class, xUserId);
                }
                break;
            case R.id.tv_rank:
                JumpTo.getInstance().commonJump(context, StarPopularityRankActivity.class);
                break;
            case R.id.iv_enter_home:
                if (xUserId != 0) {
                    JumpTo.getInstance().commonJump(context, StarDetailActivity.class, xUserId);
                }
                break;
            case R.id.ll_protect_lever:
                CUtils.onClick("group_protect_lever");
                JumpTo.getInstance().commonJump(context, WebActivity.class, ShareModule.MY_GRADE + xUserId);
                break;
            case R.id.tv_task:
                CUtils.onClick("group_task");
                JumpTo.getInstance().commonJump(context, UserTaskActivity.class);
                break;
            case R.id.tv_joined:
                // The support button needs a loaded group: an unlit group shows an information
                // dialog, a member opens the support screen, and a non-member gets the join
                // prompt.
                if (groupInfo != null) {
                    CUtils.onClick("GroupRank_Mine_Support", HxqUser.USER_ID);
                    if (!groupInfo.isLighted()) {
                        TipDialog tipDialog = new TipDialog(context, "", new TipDialog.DialogAfterClickListener() {
                            @Override
                            public void onSure() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        tipDialog.setTitle("点亮圈子后才能应援打榜");
                        tipDialog.setContent("你可以先做任务，积累点券；点亮圈子后，一举将爱豆送上人气榜首！");
                        tipDialog.show();
                        return;
                    }
                    if (groupInfo.isAttention()) {
                        CUtils.onClick("group_support");
                        JumpTo.getInstance().commonJump(context, SupportStarActivity.class, xUserId);
                    } else {
                        isAddCircle(1, "");
                    }
                }

                break;
            case R.id.ll_reward:
                if (BaseUtils.jumpToLogin(context)) return;
                // Only the first unclaimed reward is handled per click; its dialog refreshes the
                // badge once the reward is claimed.
                if (rewards == null) {
                    return;
                }
                for (GroupRewardTopInfo reward : rewards) {
                    if (reward.isHaveReceived()) {
                        continue;
                    }
                    int type = reward.getRewardType();
                    // Rewards of type 2 need group membership; a non-member, or a page with no
                    // detail yet, gets the join prompt.
                    if (type == 2 && (groupInfo == null || !groupInfo.isAttention())) {
                        isAddCircle(2, "加入圈子才能领礼物哦~");
                        return;
                    }
                    GroupRewardDialog groupRewardDialog = new GroupRewardDialog(context, reward, new GroupRewardDialog.GroupRewardReceivedListener() {
                        @Override
                        public void onReceived() {
                            notifyRewardCount();
                        }
                    });
                    groupRewardDialog.show();
                    return;
                }

                break;
            case R.id.btn_release:
                // isAddCircle returns true for a member, so only then is the release screen
                // opened; its reply arrives in onActivityResult.
                if (isAddCircle(2, "加入圈子后就能发布话题啦！")) {

                    Intent intent = new Intent(context, ReleaseActivity.class);
                    intent.putExtra(JumpTo.TYPE_LONG, xUserId);
                    Logs.i("xuser:" + xUserId);
                    startActivityForResult(intent, 1);
                    CUtils.onClick("CircleDetActivity_send_topic");
                }

                break;
            case R.id.tv_share:
                onShare();
                break;
            case R.id.iv_share:
                onShare();

                break;
            case R.id.ll_light_click:
                // Lighting needs a logged-in user, a loaded group and membership; each missing
                // step ends the click.
                if (BaseUtils.jumpToLogin(context)) return;
                if (groupInfo == null) {
                    return;
                }
                if (!groupInfo.isAttention()) {
                    isAddCircle(2, "请先加入圈子");
                    return;
                }
                // Remaining lights decide the path: 0 shows a used-up message, 1 to 4 asks for
                // confirmation because those lights cost points, 5 or more lights at once.
                // Example: remaining 5 lights directly, remaining 4 opens the dialog first.
                int remainLight = groupInfo.getRemainCount();
                if (remainLight == 0) {
                    BaseUtils.showReportDialog(context, "点亮次数已用完，明天再来哦~", false);
                    return;
                }
                if (remainLight < 5) {
                    TipDialog tipDialog = TipDialog.getInstance(context, "每天第2-5次点亮需消耗10积分，<br>确定要点亮吗？", new TipDialog.DialogAfterClickListener() {
                        @Override
                        public void onSure() {
                            lightGroup();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    tipDialog.show();
                    return;
                }
                Logs.i("点亮圈子");
                lightGroup();
                break;
            default:
                break;
        }
    }

    /**
     * Lighting state copied from groupInfo in handleDatas and used by onShare to choose the share
     * type.
     */
    boolean isLighted;

    /**
     * Builds a share dialog for the group; members get the group adapter, with its leave option
     * wired to isAddCircle, and a count of 7 entries instead of 6.
     */
    public void onShare() {
        if (groupInfo == null) {
            return;
        }
        boolean isLight = groupInfo.isLighted();
        DialogShare shareDialog = new DialogShare(context);
        if (groupInfo.isAttention()) {
            shareDialog.showGroupDetailAdapter();
            shareDialog.setShareCount(7);
        } else {
            shareDialog.setShareCount(6);
        }
        shareDialog.withShareType(1);
        shareDialog.setOnExitGroupListener(new OnExitGroupListener() {
            @Override
            public void exit() {
                isAddCircle(1, "是否退出圈子");
            }
        });
        // The default title states the star's current popularity rank; an unlit group uses an
        // invitation to light it instead.
        String title = STextUtils.spliceText("【火星圈人气大赛】", groupInfo.getxRealname(), "明星当前排名第",
                groupInfo.getPopularSortIndex() + "", "名,排名正在下降……");
        if (!isLight) {
            title = STextUtils.spliceText("快来帮我点亮“", groupInfo.getxRealname(), "”圈子，有组织的感觉很不错哦！");
        }
        // The share link is ShareModule.CIRCLE followed by the star id, and the same id is used as
        // the content id.
        String url = STextUtils.spliceText(ShareModule.CIRCLE, groupInfo.getxUserId() + "");
        String content = "下载火星圈APP，就能点亮明星圈子哦！";
        ShareEntity shareEntity = new ShareEntity()
                .withTitle(title)
                .withUrl(url)
                .withIconUrl(groupInfo.getHeadImg())
                .withContentId(groupInfo.getxUserId() + "")
                .withContent(content);
        shareEntity.setShareType(isLighted ? 1 : 0);

        shareDialog.withShareEntity(shareEntity);
        shareDialog.show();

    }

    /**
     * Switches the join button between the member look ("应援", 56 wide, task and protect info
     * shown) and the non-member look ("加入圈子", 90 wide, both hidden).
     */
    private void setAddStyle(boolean isAttention) {
        Logs.i("attention：：：：" + isAttention);
        if (isAttention) {
            tvJoined.setText("应援");
            tvTask.setVisibility(View.VISIBLE);
            SViewUtils.setViewWidth(tvJoined, 56);
            llProtectLever.setVisibility(View.VISIBLE);
            // Shows join days and a grade icon; GroupHelper maps the grade to a drawable.
            tvProtectDays.setText("已守护" + groupInfo.getJoinDay() + "天");
            SUtils.setPicResource(ivProtecctLever, new GroupHelper().getProtectSource(groupInfo.getGrade()));

        } else {
            tvTask.setVisibility(View.GONE);
            tvJoined.setText("加入圈子");
            SViewUtils.setViewWidth(tvJoined, 90);
            llProtectLever.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the action can go on without a request: i == 2 for a current member, or no
     * group loaded. In every other case it starts a join or leave request with the given prompt,
     * since !isAttention is passed, and returns false.
     */
    public boolean isAddCircle(int i, String content) {
        if (groupInfo != null) {
            final boolean isAttention = groupInfo.isAttention();
            if (isAttention && i == 2) {
                return true;
            }
            PublicMethod.addCircle(context, i, content, !isAttention, xUserId + "", new HttpRequestListener() {
                @Override
                public void onComplete(Object object) {
                    // On success the local flag is flipped at once; the detail reload and the
                    // group refresh broadcast follow 310 ms later.
                    groupInfo.setAttention(!isAttention);
                    myHandlder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getCircleDetData();
                            context.sendBroadcast(new Intent("REFRESH_GROUP"));
                        }
                    }, 310);
                }

                @Override
                public void onFail(Object object) {

                }
            });
            return false;
        }
        return true;
    }


    /**
     * Counts rewards not yet received; one or more shows the reward entry, zero hides it, and a
     * null list leaves it unchanged.
     */
    private void notifyRewardCount() {
        if (rewards != null) {
            int rewardCount = 0;
            for (GroupRewardTopInfo reward :
                    rewards) {
                if (!reward.isHaveReceived()) {
                    rewardCount++;
                }
            }
            Logs.i("当前数量:" + rewardCount);
            if (rewardCount > 0) {
                llReward.setVisibility(View.VISIBLE);
            } else {
                llReward.setVisibility(View.GONE);
            }

        }

    }


    /**
     * 点亮圈子
     */
    public void lightGroup() {
        Logs.i("点亮圈子");
        SummerParameter parameters = Const.getPostParameters();
        parameters.put("xUserId", xUserId);
        parameters.putLog("点亮圈子");
        // Request code 1 makes the reply reach case 1 of dealDatas and errors reach case 1 of
        // dealErrors.
        requestData(1, 100, BaseResp.class, parameters, Server.LIGHT_GROUP, true);
    }

    int lightAreaHeight = 0;

    /**
     * Redraws the header from groupInfo and builds the pager on first use; groupInfo must not be
     * null when this runs.
     */
    @SuppressLint("SetTextI18n")
    private void handleDatas() {
        Log.d("zxc", "self " + this + " " + groupInfo.getxRealname() + " " + groupInfo.getxUserId());
        SUtils.setPic(ivAvatar, groupInfo.getHeadImg());
        tvFollowersCount.setText(groupInfo.getAttentions() + "");
        int popularRank = groupInfo.getPopularWeekRank();
        // Ranks 1 to 9 get a "NO." prefix, while 0 and ranks of 10 or more show the bare number;
        // for example 3 gives "NO.3" and 12 gives "12".
        tvRank.setText(popularRank < 10 && popularRank != 0 ? "NO." + groupInfo.getPopularWeekRank() : popularRank + "");

        Activity activity = getActivity();
        if (activity instanceof CircleDetailActivity) {
            CircleDetailActivity a = (CircleDetailActivity) activity;
            a.setTitle(groupInfo.getxRealname());
        }

        boolean isAttention = groupInfo.isAttention();
        setAddStyle(isAttention);


        isLighted = groupInfo.isLighted();
        Logs.i("isLighted:" + isLighted);
        tvTask.setText(groupInfo.getInCompleteCount() + "个任务未完成");


        // An unlit group shows the lighting panel with progress toward the limit; a lit group
        // hides it.
        if (!isLighted) {
            lightAreaHeight = SUtils.getDip(context, 230);
            llLightParent.setVisibility(View.VISIBLE);
            String lightCount = groupInfo.getLightCount() + "";
            String lightContent = "已点亮 " + lightCount + " 次";
            // The text starts with four characters before the number, so characters 4 up to 4 plus
            // the number's length are coloured; for a count of 12 that is indexes 4 to 6.
            STextUtils.setSpannableView(lightContent, tvLighted, 4, 4 + lightCount.length(), getResColor(R.color.red_d4));
            tvLightTitle.setText("达到" + groupInfo.getLightLimitCount() + "次后正式开启明星");
            // The bar's maximum is the light limit and its progress is the current count, so it
            // fills when the count reaches the limit.
            pbLighting.setMax(groupInfo.getLightLimitCount());
            pbLighting.setProgress(groupInfo.getLightCount());

            tvLightGroup.setText(getString(R.string.light_group, groupInfo.getRemainCount() + ""));

            tvLightHint.setVisibility(View.GONE);
            llJoin.setVisibility(View.VISIBLE);


        } else {

            tvLightHint.setVisibility(View.GONE);
            llJoin.setVisibility(View.VISIBLE);
            llLightParent.setVisibility(View.GONE);
        }
        // Same visibility rule as setAddStyle: the task text shows only for members.
        tvTask.setVisibility(isAttention ? View.VISIBLE : View.GONE);


        setCoverLayout(isAttention);


        // The pager needs a detail reply first, so tabs appear only after the first successful
        // detail request.
        initFragmentPager(viewpager, pagerStrip, scrollableLayout, isLighted);

    }

    /**
     * Changes the avatar and its cover frame in place. Non-members: cover 90 at (21,26) and avatar
     * 70 at (31,36), a 10 dp inset on each side. Members: cover 70 at (25,20) and avatar 60 at
     * (30,25), a 5 dp inset, so the avatar stays centred in both cases.
     */
    private void setCoverLayout(boolean isAttention) {
        RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) ivAvatarCover.getLayoutParams();
        RelativeLayout.LayoutParams avatarParams = (RelativeLayout.LayoutParams) ivAvatar.getLayoutParams();
        if (!isAttention) {
            coverParams.height = SUtils.getDip(context, 90);
            coverParams.width = SUtils.getDip(context, 90);
            coverParams.topMargin = SUtils.getDip(context, 26);
            coverParams.leftMargin = SUtils.getDip(context, 21);
            avatarParams.height = SUtils.getDip(context, 70);
            avatarParams.width = SUtils.getDip(context, 70);
            avatarParams.topMargin = SUtils.getDip(context, 36);
            avatarParams.leftMargin = SUtils.getDip(context, 31);
        } else {
            coverParams.height = SUtils.getDip(context, 70);
            coverParams.width = SUtils.getDip(context, 70);
            coverParams.topMargin = SUtils.getDip(context, 20);
            coverParams.leftMargin = SUtils.getDip(context, 25);
            avatarParams.height = SUtils.getDip(context, 60);
            avatarParams.width = SUtils.getDip(context, 60);
            avatarParams.topMargin = SUtils.getDip(context, 25);
            avatarParams.leftMargin = SUtils.getDip(context, 30);
        }
    }


    /**
     * Scrolls the pull frame's content back to the top; nothing happens while the view is not
     * bound.
     */
    @Override
    public void scrollToTop() {
        if (svContainer != null) {
            svContainer.getContentView().scrollTo(0, 0);
        }
    }
}
