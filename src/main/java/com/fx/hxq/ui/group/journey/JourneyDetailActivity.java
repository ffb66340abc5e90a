/*
 * Shows the detail of one journey. The route id comes from the launching intent, the detail is
 * requested from the server, and the result fills the header views. The first result also builds a
 * two-page pager that holds a comment fragment and a play fragment. A pull-down refresh and
 * incoming broadcasts reload the detail or refresh those fragments. Sharing and the release button
 * both wait until the detail has loaded, and releasing also requires login and group membership.
 */
package com.fx.hxq.ui.group.journey;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.listener.OnShareListener;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.group.AddGorupHelper;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.group.bean.JourneyInfo;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.fx.hxq.view.viewpager.ConvenientBanner;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.recycle.NestefreshLayout;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.PtrClassicFrameLayout;
import com.talrarel.helper.view.PtrFrameLayout;
import com.talrarel.helper.view.PtrHandler;
import com.talrarel.helper.view.ScrollableHelper;
import com.talrarel.helper.view.ScrollableLayout;

import java.util.ArrayList;
import java.util.Date;

/**
 * 行程详情
 */
public class JourneyDetailActivity extends BaseFragmentActivity implements OnShareListener, View.OnClickListener {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.pagerStrip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_pager)
    RelativeLayout rlPager;
    @BindView(R.id.refreshlayout)
    NestefreshLayout refreshlayout;
    @BindView(R.id.viewFlow)
    ConvenientBanner viewFlow;
    @BindView(R.id.sv_container)
    PtrClassicFrameLayout svContainer;
    @BindView(R.id.btn_release)
    ImageView btnRelease;
    @BindView(R.id.top_height)
    RelativeLayout topHeight;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.rl_comment_parent)
    RelativeLayout rlCommentParent;

    /**
     * Read once in initData. It is sent as the "routeId" request parameter, put into both
     * fragments' arguments and added to the release screen's intent.
     */
    long routeId;
    /**
     * Doubles as a build-once guard: while it is null, initFragmentPager creates the fragments and
     * adapter, and later detail responses reuse them.
     */
    SFragmentPagerAdapter pagerAdapter;
    /**
     * Both fragments stay null until the first detail response reaches initFragmentPager, so every
     * caller checks for null first.
     */
    JourneyPlayFragment playFragment;
    JourneyCommentFragment commentFragment;
    /**
     * Selected page index, 0 for comments and 1 for play. It is reapplied to the tab strip each
     * time the detail is injected, so a refresh keeps the current tab.
     */
    int curPosition;

    @Override
    protected int setTitleId() {
        return R.string.title_journey_detail;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_journey_detail;
    }

    @Override
    protected void initData() {
        routeId = JumpTo.getLong(this);
        // Four actions are registered, and onMsgReceiver handles the four type values 0 to 3.
        initBroadcast("NOTIFY_NEW_JOURNEY", "NOTIFY_AFTER_JOURNEY_DELETE", "NOITFY_FABULOUS",
                "REFRESH_JOURNEYSCENE_AFTER_FOLLOWED");
        initShareButton(this);
        refreshlayout.addRefreshView(svContainer);
        // Only pull-down refresh does anything here; the finish and load-more callbacks are left
        // empty.
        refreshlayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadData();
            }

            @Override
            public void onfinish() {
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }
        });
        // First request; fragments do not exist yet, so only the detail request runs.
        loadData();
    }

    /**
     * Null until the first detail response, so onShare and the release click do nothing before
     * then.
     */
    JourneyInfo journeyInfo;

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        // Stops the pull-down animation before the switch, so it ends for any request code, not
        // only 0.
        finishLoad();
        switch (requestCode) {
            case 0:
                // Request code 0 is the detail request made in loadData with JourneyInfo.class,
                // which makes this cast match.
                journeyInfo = (JourneyInfo) obj;
                injectData(journeyInfo);
                break;
        }
    }

    private void injectData(JourneyInfo journeyInfo) {
        SUtils.setPicWithHolder(ivCover, journeyInfo.getBgImg(), R.drawable.default_icon_linear);
        SUtils.setNotEmptText(tvTitle, journeyInfo.getTitle());
        // The route date is handed to Date(long), which reads it as epoch milliseconds.
        String formatTime = SUtils.getDayWithFormat("yyyy-MM-dd HH:mm", new Date(journeyInfo.getRouteDate()));
        String timeContent = STextUtils.spliceText("时间: ", formatTime);
        tvTime.setText(timeContent);
        new GroupHelper().setJouneyTextBg(tvStatus, journeyInfo.getRouteCode());
        String locationContent = STextUtils.spliceText("地点: ", journeyInfo.getAddress());
        tvLocation.setText(locationContent);

        // Builds the pager only on the first response; later calls restyle the tab strip and
        // restore the selected tab.
        initFragmentPager(journeyInfo, viewpager, pagerStrip, scrollableLayout);
    }

    @Override
    protected void onMsgReceiver(int type, Intent intent) {
        switch (type) {
            case 0:
                // A new journey also tells list screens to refresh through the NOTIFY_JOURNEY_LIST
                // broadcast.
                context.sendBroadcast(new Intent("NOTIFY_JOURNEY_LIST"));
                if (playFragment != null) playFragment.refreshData();
                break;
            case 1:
                if (playFragment != null) playFragment.refreshData();
                break;
            case 2:
                // -1 is the fallback when the extra is absent, and such messages are ignored.
                int position = intent.getIntExtra(JumpTo.TYPE_INT, -1);
                boolean isLike = intent.getBooleanExtra(JumpTo.TYPE_BOOLEAN, false);
                Logs.i("position:" + position + ",,," + isLike);
                if (position != -1 && playFragment != null) {
                    playFragment.refreshAfterLike(position, isLike);
                }
                break;
            case 3:
                // Falls back to 0 when the extra is absent; that value is still passed on.
                long userId = intent.getLongExtra("userId", 0);
                if (playFragment != null) playFragment.refreshFollowed(userId);
                break;
        }
    }

    @Override
    protected void loadData() {
        // The detail is requested only while pageIndex is 0. The fragment refreshes below run on
        // every call, once the fragments exist.
        if (pageIndex == 0) {
            SummerParameter parameter = Const.getPostParameters();
            parameter.put("routeId", routeId);
            parameter.putLog("行程详情");
            parameter.setShowVirtualData();
            requestData(0, JourneyInfo.class, parameter, Server
                    .JOURNEY_DETAIL, true);
        }
        if (commentFragment != null)
            commentFragment.refreshData();
        if (playFragment != null) {
            playFragment.refreshData();
        }
    }

    /**
     * Reports whether the refresh layout currently allows pull-up loading.
     */
    public boolean checkLoadMore() {
        return refreshlayout.isPullUpRefreshable();
    }

    @Override
    protected void finishLoad() {
        // Ends only the pull-down refresh state of refreshlayout.
        refreshlayout.finishPullDownRefresh();
    }

    @Override
    public void onShare() {
        // Without loaded detail there is no name, id or image to share, so the click is ignored.
        if (journeyInfo != null) {
            DialogShare shareDialog = new DialogShare(context);
            shareDialog.setShareCount(6);
            // The share link is ShareModule.JOURNEY_DETAIL with the journey id appended, and the
            // icon is the journey's head image.
            ShareEntity shareEntity = new ShareEntity().withTitle("【" + journeyInfo
                    .getRealname() +
                    "】最近的行程在这里!")
                    .withContent("想去现场应援就快点打开吧！为他现场打CALL,为他爆灯！")
                    .withUrl(ShareModule.JOURNEY_DETAIL + journeyInfo.getId())
                    .withIconUrl(journeyInfo.getHeadImg());
            shareDialog.withShareEntity(shareEntity);
            shareDialog.show();
            CUtils.onClick("journeydetail_share");
        }

    }

    public void initFragmentPager(final JourneyInfo journeyInfo, ViewPager viewPager,
                                  PagerSlidingTabStrip pagerSlidingTabStrip,
                                  final ScrollableLayout mScrollLayout) {
        if (pagerAdapter == null) {
            commentFragment = new JourneyCommentFragment();
            playFragment = new JourneyPlayFragment();
            // One bundle is shared by both fragments: the route id, the title, the head image and
            // more_data set to false.
            Bundle bundle = new Bundle();
            bundle.putLong(JumpTo.TYPE_LONG, routeId);
            bundle.putString("journey_title", journeyInfo.getTitle());
            bundle.putString("journey_headImg", journeyInfo.getHeadImg());
            bundle.putBoolean("more_data", false);
            commentFragment.setArguments(bundle);
            playFragment.setArguments(bundle);
            final ArrayList<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(commentFragment);
            fragmentList.add(playFragment);
            // Titles follow the fragment list order: index 0 is the comment fragment and index 1
            // is the play fragment.
            String[] titleList = new String[]{"我想去", "我去过"};
            pagerAdapter = new SFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
            viewPager.setAdapter(pagerAdapter);
            viewpager.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
            viewpager.setFocusable(false);
            // The scrollable layout tracks one inner container at a time; it starts on page 0 and
            // is switched on each page change.
            mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList
                    .get(0));
            pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Log.e("onPageSelected", "page:" + position);
                    curPosition = position;
                    // The release button shows only on page 1, and the comment bar shows only on
                    // page 0.
                    btnRelease.setVisibility(curPosition == 1 ? View.VISIBLE : View.GONE);
                    rlCommentParent.setVisibility(curPosition != 0 ? View.GONE : View.VISIBLE);
                    mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer)
                            fragmentList.get
                                    (position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // These tab strip settings run on every call, including refreshes, so the strip is rebound
        // to the pager each time.
        pagerSlidingTabStrip.setTextColor(getResColor(R.color.red_d4));
        pagerSlidingTabStrip.setAssitTextColor(getResColor(R.color.grey_33));
        pagerSlidingTabStrip.setTabWithAndHeight(80, 35, 5);
        pagerSlidingTabStrip.setTabWidth(SUtils.getSWidth(this, 60));
        pagerSlidingTabStrip.setViewPager(viewPager);
        // Runs on every detail injection and installs a new refresh handler each time.
        setupPullToRefresh(mScrollLayout);
        pagerSlidingTabStrip.setCurposition(curPosition);
    }


    @TargetApi(23)
    private void setupPullToRefresh(final ScrollableLayout mScrollLayout) {
        // Same view as svContainer; a final local is needed so the inner Runnable can use it.
        final PtrClassicFrameLayout mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.sv_container);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the scrollable layout reports it can take one.
                return mScrollLayout.canPtr();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // This handler loads nothing; it closes the header 100 ms after the refresh
                // begins. Real reloading goes through refreshlayout.
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrFrame.refreshComplete();
                    }
                }, 100);
            }
        });

        // Tuning values: resistance 1.7, refresh ratio 1.2 times the header height, close
        // durations of 200 and 1000 ms. Pull-to-refresh is turned off and the header is not kept
        // during refresh.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(false);
    }

    /**
     * Bound through ButterKnife to btn_release and also serves as the activity's
     * View.OnClickListener.
     */
    @OnClick({R.id.btn_release})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_release: //发布行程
                // The click event is logged before the login and membership checks, so it counts
                // blocked attempts as well.
                CUtils.onClick("journey_release");
                // Continues only when BaseUtils.jumpToLogin returns false and the detail has
                // loaded.
                if (!BaseUtils.jumpToLogin(context) && journeyInfo != null) {
                    final boolean isAddtention = journeyInfo.getIsAttention();
                    // A user outside the group first gets a join confirmation. The listener set
                    // after it opens the release screen with a toast once the join succeeds.
                    if (!isAddtention) {
                        AddGorupHelper addGorupHelper = new AddGorupHelper(context);
                        addGorupHelper.withData(journeyInfo, "加入圈子后就能发布现场文章啦!");
                        addGorupHelper.joinToGroupWithConfirmDialog();
                        addGorupHelper.setListener(new OnSimpleClickListener() {
                            @Override
                            public void onClick(int position) {
                                SUtils.makeToast(context, "加入成功");
                                jumpToReleaseJourney();
                            }
                        });
                    } else {
                        // Group members go straight to the release screen.
                        jumpToReleaseJourney();
                    }
                }
                break;
        }
    }

    private void jumpToReleaseJourney() {
        Intent intent = new Intent(this, ReleaseJourneyActivity.class);
        intent.putExtra(JumpTo.TYPE_LONG, routeId);
        // Starts the release screen for a result with request code 12, carrying the current route
        // id.
        startActivityForResult(intent, 12);
        CUtils.onClick("send_journey");
    }
}
