/*
 * Shows one news channel. The channel id from JumpTo goes into a detail request, and each response
 * fills the header (image, name, click count, description). The first response also builds a
 * two-tab pager of ChannelNewsFragment instances. A pull-down on refreshlayout calls loadData
 * again, which re-requests the detail and refreshes the fragment of the selected tab.
 * ScrollableLayout is always given the visible tab's fragment as its scrollable container, so
 * header scrolling follows the list the user sees. The share button does nothing until a detail
 * response has been stored.
 */
package com.fx.hxq.ui.news;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.module.thirdpart.DialogShare;
import com.fx.hxq.module.thirdpart.bean.ShareEntity;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.news.bean.ChannelDetailInfo;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.recycle.NestefreshLayout;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.PtrClassicFrameLayout;
import com.talrarel.helper.view.PtrFrameLayout;
import com.talrarel.helper.view.PtrHandler;
import com.talrarel.helper.view.ScrollableHelper;
import com.talrarel.helper.view.ScrollableLayout;

import java.util.ArrayList;

/**
 * 单个频道详情
 */
public class SingleChannelActivity extends BaseFragmentActivity {

    @BindView(R.id.iv_nav)
    ImageView ivNav;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.view_pager_line)
    View viewPagerLine;
    @BindView(R.id.pagerStrip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.rl_pager)
    RelativeLayout rlPager;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.ptr_layout)
    PtrClassicFrameLayout ptrLayout;
    @BindView(R.id.refreshlayout)
    NestefreshLayout refreshlayout;
    NewsAdapter homeIntelligenceAdapter;
    /**
     * Both fragments stay null until the first detail response reaches initFragmentPager, so
     * loadData checks them before refreshing.
     */
    ChannelNewsFragment hotModeFragment;
    ChannelNewsFragment newModeFragment;
    /**
     * Request codes passed to requestData and switched on in dealDatas; only
     * REQUEST_CHANNEL_DETAIL is handled there.
     */
    final int REQUEST_NEWS = 0;
    final int REQUEST_CHANNEL_DETAIL = 1;
    /**
     * Sent as the "type" parameter of the detail request and widened to long in both fragments'
     * arguments.
     */
    int channelId;
    ChannelDetailInfo channelDetailInfo;

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.view_channel_header;
    }

    @Override
    protected void initData() {
        channelId = JumpTo.getInteger(this);
        initTitleView();
        refreshlayout.addRefreshView(ptrLayout);
        // Only onRefresh acts; the finish and load-more callbacks are empty, so this screen has
        // pull-down refresh but no paging.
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
        flContainer.setBackgroundResource(R.color.red_ff68);

        // Pushes rlParent down by SUtils.getDip(context, 49) plus the status bar height.
        SViewUtils.setViewMargin(rlParent, SUtils.getDip(context, 49) + SUtils.getStatusBarHeight(this), SViewUtils.SDirection.TOP);
        loadData();

    }

    /**
     * Also serves as the "pager already built" flag for initFragmentPager.
     */
    SFragmentPagerAdapter pagerAdapter;
    /**
     * Index of the selected tab, 0 at start. loadData uses it to pick which fragment to refresh,
     * and it is restored on the strip after each rebuild.
     */
    int curPosition;

    /**
     * Runs after every detail response. Only the first call creates the fragments, adapter and
     * page listener; later calls just restyle and rebind the strip and restore the selected tab.
     */
    public void initFragmentPager(ViewPager viewPager, PagerSlidingTabStrip pagerSlidingTabStrip, final ScrollableLayout mScrollLayout) {
        if (pagerAdapter == null) {
            newModeFragment = new ChannelNewsFragment();
            hotModeFragment = new ChannelNewsFragment();
            Bundle bu = new Bundle();
            Bundle bu1 = new Bundle();
            // Both fragments get the same channelId and differ only in "category": 0 for
            // newModeFragment, 1 for hotModeFragment.
            bu.putLong("channelId", channelId);
            bu.putInt("category", 0);
            newModeFragment.setArguments(bu);
            bu1.putLong("channelId", channelId);
            bu1.putInt("category", 1);
            hotModeFragment.setArguments(bu1);
            final ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
            fragmentList.add(newModeFragment);
            fragmentList.add(hotModeFragment);
            // Titles follow fragmentList order, so tab 0 is newModeFragment and tab 1 is
            // hotModeFragment.
            String[] titleList = {"火星鲜推", "火星强推"};
            pagerAdapter = new SFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
            viewPager.setAdapter(pagerAdapter);
            viewpager.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
            viewpager.setFocusable(false);
            // The pager opens on page 0, so tab 0's fragment is the first scroll container; the
            // cast needs ChannelNewsFragment to be a ScrollableContainer.
            mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(0));
            // The listener is set on the strip, not the pager. Selecting page 1, for example, sets
            // curPosition to 1 and hands hotModeFragment to the scroll helper, so the next pull
            // refreshes hotModeFragment.
            pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {

                }

                @Override
                public void onPageSelected(int i) {
                    Log.e("onPageSelected", "page:" + i);
                    curPosition = i;
                    mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(i));
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        pagerSlidingTabStrip.setTextColor(getResColor(R.color.red_d4));
        pagerSlidingTabStrip.setAssitTextColor(getResColor(R.color.grey_33));
        pagerSlidingTabStrip.setTabWithAndHeight(80, 35, 5);
        pagerSlidingTabStrip.setTabWidth(SUtils.getSWidth(this, 60));
        pagerSlidingTabStrip.setViewPager(viewPager);
        setupPullToRefresh(mScrollLayout);
        // Called after setViewPager so the tab chosen before a refresh stays selected.
        pagerSlidingTabStrip.setCurposition(curPosition);
    }

    private void initTitleView() {
        RelativeLayout llTitle = (RelativeLayout) setBlankTitleView(false).findViewById(R.id.rl_title);
        llTitle.setBackgroundResource(R.drawable.gradient_redff6_redff7);

        Button btnShare = (Button) llTitle.findViewById(R.id.btn_share);
        btnShare.setVisibility(View.VISIBLE);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first detail response channelDetailInfo is null and the click is
                // ignored.
                if (channelDetailInfo != null) {
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.withTitle("哇！我在火星圈发现了一发入魂的鲜料，不好看算我输~ ");
                    shareEntity.withContent("机智的你一定不能错过~");
                    shareEntity.withIconUrl(channelDetailInfo.getChannelImg());
                    // Share link is ShareModule.CHANNEL_DETAIL followed by the channel's type.
                    shareEntity.withUrl(ShareModule.CHANNEL_DETAIL + channelDetailInfo.getType());
                    DialogShare shareDialog = new DialogShare(context);
                    shareDialog.setShareCount(6);
                    shareDialog.withShareEntity(shareEntity);
                    shareDialog.show();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        requestChannelDetail();

        if (curPosition == 0) {
            if (newModeFragment != null)
                newModeFragment.refreshData();
        } else {
            if(hotModeFragment!=null)
            hotModeFragment.refreshData();
        }


    }

    @Override
    protected void finishLoad() {
        // Closes the pull-down indicator of refreshlayout.
        refreshlayout.finishPullDownRefresh();
    }

    @TargetApi(23)
    private void setupPullToRefresh(final ScrollableLayout mScrollLayout) {


        ptrLayout.setLastUpdateTimeRelateObject(this);

        ptrLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout pullToRefreshLayout, View content, View header) {
                // A pull is allowed only when the scroll layout reports it can be pulled.
                return mScrollLayout.canPtr();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Ends the refresh 100 ms after it starts so the header springs back.
                ptrLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ptrLayout.refreshComplete();
                    }
                }, 100);
            }
        });

        ptrLayout.setPullToRefresh(false);
        ptrLayout.setKeepHeaderWhenRefresh(false);
        // Pull resistance 1.7; a refresh triggers at 1.2 times the header height; close durations
        // are 200 and 1000 ms.
        ptrLayout.setResistance(1.7f);
        ptrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrLayout.setDurationToClose(200);
        ptrLayout.setDurationToCloseHeader(1000);
        ptrLayout.setPullToRefresh(false);
        ptrLayout.setKeepHeaderWhenRefresh(false);


    }


    /**
     * POST with type = channelId and caching disabled, so every refresh asks the server again. The
     * response comes back to dealDatas as a ChannelDetailInfo.
     */
    private void requestChannelDetail() {
        SummerParameter params = Const.getPostParameters();
        params.put("type", channelId);
        params.putLog("请求频道详情");
        params.setDisableCache();
        requestData(REQUEST_CHANNEL_DETAIL, ChannelDetailInfo.class, params, Server.with("article/channel/detail"), true);
    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_CHANNEL_DETAIL:
                // Kept for the share button, which reads the image and type from it.
                channelDetailInfo = (ChannelDetailInfo) obj;
                SUtils.setPic(ivNav, channelDetailInfo.getChannelImg(), 200, R.drawable.default_icon_linear);
                STextUtils.setNotEmptText(tvTitle, channelDetailInfo.getChannelName());
                String count = STextUtils.setThousantsAndMore(channelDetailInfo.getArticleClickCount(), "", " 浏览");
                // The suffix " 浏览" is three characters, so the span covers everything before it.
                // For "1234 浏览" (length 7), characters 0 to 4, the number, are colored red_d4.
                STextUtils.setSpannableView(count, tvCount, 0, count.length() - 3, getResColor(R.color.red_d4));
                STextUtils.setNotEmptText(tvDesc, channelDetailInfo.getContent());

                // Builds the pager after every detail response; initFragmentPager creates it only
                // once.
                setupPullToRefresh(scrollableLayout);
                initFragmentPager(viewpager, pagerStrip, scrollableLayout);

                break;
        }
    }
}
