/*
 * Builds the home screen as one scrolling list whose header is a vertical stack of sections
 * (banner, black-red rank entry, channel tags, observer list, subject pager and a two-tab strip),
 * followed by a paged article feed for the selected tab. On the first page, loadData fires one
 * request per section; later pages fetch only the feed. Responses are handled in dealDatas and
 * failures in dealErrors, both switching on the request code. On the first page of the newest tab,
 * the feed waits for an ad configuration request: it either mixes in the app's own banner ads, or
 * loads NativeExpressAD views with a three-second fallback, before the page is shown. The fields
 * fromId, curPosition, isRefreshByDownPull and mExclusiveInfosEveryPage carry state from the feed
 * request through its response to the ad insertion steps.
 */
package com.fx.hxq.ui.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.module.ad.SimpleNativeExpressADListener;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseMainFragment;
import com.fx.hxq.ui.discover.IntelligenceMoreActivity;
import com.fx.hxq.ui.discover.SubjectActivity;
import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.fx.hxq.ui.discover.bean.SubjectInfo;
import com.fx.hxq.ui.fun.rank.RankDetailActivity;
import com.fx.hxq.ui.helper.BannerHelper;
import com.fx.hxq.ui.helper.MainTitleHelper;
import com.fx.hxq.ui.home.bean.ADInfo;
import com.fx.hxq.ui.home.bean.ADResp;
import com.fx.hxq.ui.home.bean.BannerInfo;
import com.fx.hxq.ui.home.bean.BlackRedInfo;
import com.fx.hxq.ui.mine.bean.UserTagInfo;
import com.fx.hxq.ui.mine.user.view.TagGroup;
import com.fx.hxq.ui.news.ChannelMoreActivity;
import com.fx.hxq.ui.news.NewsAdapter;
import com.fx.hxq.ui.news.SingleChannelActivity;
import com.fx.hxq.ui.news.bean.ChannelDetailInfo;
import com.fx.hxq.view.viewpager.CBViewHolderCreator;
import com.fx.hxq.view.viewpager.ConvenientBanner;
import com.fx.hxq.view.viewpager.Holder;
import com.fx.hxq.view.viewpager.OnItemClickListener;
import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.SRecycleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class HomeFragment extends BaseMainFragment {
    SRecycleView scrollView;
    ViewPager vpSubjects;
    NRecycleView nvObserver;
    /**
     * observerAdapter fills the small observer list only, while homeIntelligenceAdapter is the
     * main feed and also carries the header layout built in initView.
     */
    NewsAdapter observerAdapter;
    NewsAdapter homeIntelligenceAdapter;
    // banner
    ConvenientBanner cBanner;
    // 渠道列表
    TagGroup tgChannel;
    TextView tvRedTitle;
    private MainTitleHelper mMainTitleHelper;
    List<ChannelDetailInfo> channelDetailInfos;
    PagerSlidingTabStrip pagerSlidingTabStrip;
    /**
     * Index of the selected tab, 0 for the "new" sort and 1 for the "hot" sort; it also decides
     * whether the paging cursor is taken from an item's time or its rank.
     */
    int curPosition;
    /**
     * True when the current feed request started with fromId 0, i.e. a first page; it decides
     * whether the ad configuration is fetched and whether pull-to-refresh is re-enabled on
     * display.
     */
    private boolean isRefreshByDownPull;
    /**
     * One fragment per subject, rebuilt each time subject data arrives.
     */
    List<SubjectFragment> subjectFragment;

    /**
     * Request codes that route each response and failure in dealDatas and dealErrors; the subject
     * request uses the literal code 4.
     */
    private static final short REQUEST_BLACK_RED = 2;
    private static final short REQUEST_INTELLIGENCE_NEWEST = 3;
    private static final short REQUEST_OBSERVER = 6;
    private static final short REQUEST_CHANNELS = 7;
    private static final short REQUEST_AD_INFO_BANNER = 8;
    private static final short REQUEST_AD_INFO_INTELLIGENCE = 9;
    private static final short REQUEST_INTELLIGENCE_HOTTEST = 10;

    /**
     * Page size of the feed; it matches the count sent in getMarsData and is used both as the
     * offset base in showIntelligenceWithNewestData and as the number of external ads requested.
     */
    private static final short COUNT_EVERY_PAGE_INTELLIGENCE = 10;
    /**
     * Left as a raw List because it holds ExclusiveInfo items mixed with inserted BannerInfo or
     * NativeExpressADView entries.
     */
    private List mExclusiveInfosEveryPage;
    /**
     * Internal ads cached from a type 0 ad configuration; while set, later pages insert these
     * instead of external ad views.
     */
    private List<BannerInfo> mInternalADs;
    private List<NativeExpressADView> mExternalADs;
    //timeout: 3s
    private static final short EXTERNAL_AD_REQUEST_TIMEOUT = 3000;
    //是否已收到广点通广告请求的回调，超时未回调时直接显示数据
    private boolean isResponsedForExternalADRequest;
    private NativeExpressAD mADManager;
    /**
     * The external ad placed at the second slot of the previous page, so the next page's first
     * slot avoids repeating it.
     */
    private NativeExpressADView mLastExternalADView;
    View vTitle;

    @Override
    protected void initView(View view) {
        // Registers the two broadcast actions that onMsgReceiver turns into showing or hiding the
        // title's red dot.
        initBroadcast(
                "SHOW_GIF_TIP", "HIDE_GIF_TIP"
        );
        vTitle = SUtils.findView(view, R.id.v_title);
        mMainTitleHelper = new MainTitleHelper(getActivity(), vTitle, 0);
        isFirstLoadData = true;
        scrollView = (SRecycleView) view.findViewById(R.id.sv_container);
        RecyclerView recyclerView = (RecyclerView) scrollView.getRefreshView();
        recyclerView.setHasFixedSize(true);
        scrollView.setCommonDividerGrey(SUtils.getDip(context, 15), SUtils.getDip(context, 15));
        setSRecyleView(scrollView);
        scrollView.setShowEmptyView(false);
        // The header sections are stacked in this order in one vertical layout, which the feed
        // adapter shows above the articles, so the header scrolls together with the feed.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        View headView = LayoutInflater.from(context).inflate(R.layout.include_banner, null);
        layout.addView(headView);
        initBannerView(headView);
        addHunkView(layout);
        addChannelView(layout);
        addMarsObserver(layout);
        addSubject(layout);
        addTabView(layout);
        homeIntelligenceAdapter = new NewsAdapter(context, layout);
        scrollView.setAdapter(homeIntelligenceAdapter);
    }

    @Override
    protected void onMsgReceiver(int type, Intent intent) {
        super.onMsgReceiver(type, intent);
        // The helper is created in initView, so the null checks cover a broadcast that arrives
        // before the view exists.
        switch (intent.getAction()) {
            case "SHOW_GIF_TIP":
                if (mMainTitleHelper != null){
                    mMainTitleHelper.showRedDot(true);
                }

                break;
            case "HIDE_GIF_TIP":
                if (mMainTitleHelper != null){
                    mMainTitleHelper.showRedDot(false);
                }
                break;
            default:
                break;
        }
    }

    private void addChannelView(LinearLayout layout) {
        View headView = LayoutInflater.from(context).inflate(R.layout.view_channel, null);
        layout.addView(headView);
        tgChannel = (TagGroup) headView.findViewById(R.id.tg_channel);
        tgChannel.setNormalBackground(R.drawable.so_white_redd4_3);
        tgChannel.setHorizontalMode(true);
        tgChannel.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String s) {
                // The tags are the channels followed by one extra "更多" tag appended in dealDatas,
                // so a position equal to the channel count is that extra tag: with 4 channels,
                // positions 0–3 open SingleChannelActivity with that channel's type and position 4
                // opens ChannelMoreActivity.
                if (position == channelDetailInfos.size()) {
                    JumpTo.getInstance().commonJump(context, ChannelMoreActivity.class);
                } else {
                    JumpTo.getInstance().commonJump(context, SingleChannelActivity.class, channelDetailInfos.get(position).getType());
                }

            }
        });
    }

    /**
     * The title order matches curPosition, so tab 0 requests the "new" sort and tab 1 the "hot"
     * sort.
     */
    private void addTabView(LinearLayout layout) {
        addDivideView(layout);
        pagerSlidingTabStrip = new PagerSlidingTabStrip(context);
        layout.addView(pagerSlidingTabStrip);
        SViewUtils.setViewHeight(pagerSlidingTabStrip, 55);
        pagerSlidingTabStrip.setTextColor(context.getResources().getColor(R.color.red_d4));
        pagerSlidingTabStrip.setAssitTextColor(context.getResources().getColor(R
                .color.grey_33));
        pagerSlidingTabStrip.setPadding(0, 15, 0, 15);
        pagerSlidingTabStrip.setTabWidth(SUtils.getDip(getActivity(), 40));
        pagerSlidingTabStrip.setTitles(new String[]{"火星鲜推", "火星强推"});
        pagerSlidingTabStrip.notifyDataSetChanged();
        pagerSlidingTabStrip.setTabColor(0);
        pagerSlidingTabStrip.notifyTitlesChanged();
        pagerSlidingTabStrip.setNotifyCurListener(new PagerSlidingTabStrip
                .TagNotifyCurrentListener() {
            @Override
            public void notifyCur(int position) {
                // Switching tabs restarts paging: resetting pageIndex and fromId to 0 makes
                // getMarsData treat the request as a first page, so on the newest tab the cached
                // ads are cleared and pull-to-refresh is paused until the data shows.
                curPosition = position;
                pageIndex = 0;
                fromId = 0;
                RecyclerView recyclerView = (RecyclerView) scrollView.getRefreshView();
                recyclerView.setHasFixedSize(true);
                CUtils.onClick(curPosition == 0 ? "exclusive_new" : "exclusive_hot");
                requestAllExlusives();
            }
        });
    }

    private void requestAllExlusives() {
        getMarsData(curPosition == 0);
    }


    @Override
    public void loadData() {
        // pageIndex 0 marks the first page, so every header section is refreshed with it and
        // fromId is reset to start the feed from the top; later pages only append feed items.
        if (pageIndex == 0) {
            fromId = 0;
            requestSubjectData();
            getADInfoForBanner();
            getHunkData();
            getObserverMars();
            getChannels();
        }
        getMarsData(curPosition == 0);
    }

    @Override
    protected void dealDatas(int requestType, Object obj) {
        // The loading indicator ends for every response, and a null payload is ignored without
        // touching any section.
        finishLoad(scrollView);
        if (null != obj) {
            switch (requestType) {
                case REQUEST_BLACK_RED:
                    BlackRedInfo blackRedInfo = (BlackRedInfo) obj;
                    STextUtils.setHtmlText(tvRedTitle, "第" + blackRedInfo.getRankIndex() + "期");
                    break;
                case REQUEST_INTELLIGENCE_NEWEST:
                    List<ExclusiveInfo> exclusiveInfos = (List<ExclusiveInfo>) obj;
                    if (exclusiveInfos != null && exclusiveInfos.size() > 0) {
                        // The last item becomes the cursor for the next page: its time on the
                        // newest tab and its rank on the hottest tab, so the next getMarsData
                        // continues after it.
                        ExclusiveInfo mInfo = exclusiveInfos.get(exclusiveInfos.size() - 1);
                        if (curPosition == 0) {
                            fromId = mInfo.getTime();
                        } else {
                            fromId = mInfo.getRank();
                        }
                    }
                    mExclusiveInfosEveryPage = exclusiveInfos;
                    homeIntelligenceAdapter.setHandleTime(getHandleTime());
                    // On a first page, display is deferred until the ad configuration answers
                    // under REQUEST_AD_INFO_INTELLIGENCE. Later pages reuse cached ads: internal
                    // ones if the configuration supplied them, otherwise cached external views;
                    // insertExternalAD does nothing when none are cached.
                    if (isRefreshByDownPull) {
                        getADInfoForIntelligence();
                    } else {
                        if (mInternalADs != null) {
                            insertInternalAD();
                        } else {
                            insertExternalAD();
                        }
                        showIntelligenceWithNewestData();
                    }
                    break;
                case 4:
                    List<SubjectInfo> subjectInfos = (List<SubjectInfo>) obj;
                    initSubjectData(subjectInfos);
                    break;
                case REQUEST_OBSERVER:
                    observerAdapter.notifyDataChanged(getHandleTime(), (List<ExclusiveInfo>) obj);
                    break;
                case REQUEST_CHANNELS:
                    // Each channel becomes a red tag, and a trailing uncolored "更多" tag is
                    // appended; an empty or missing list hides the whole group.
                    channelDetailInfos = (List<ChannelDetailInfo>) obj;
                    if (SUtils.isEmptyArrays(channelDetailInfos)) {
                        tgChannel.setVisibility(View.GONE);
                    } else {
                        tgChannel.setVisibility(View.VISIBLE);
                        List<UserTagInfo> userTagInfos = new ArrayList<>();
                        for (ChannelDetailInfo detailInfo : channelDetailInfos) {
                            UserTagInfo userTagInfo = new UserTagInfo();
                            userTagInfo.setTextColor(getResColor(R.color.red_d4));
                            userTagInfo.setName(detailInfo.getChannelName());
                            userTagInfos.add(userTagInfo);
                        }
                        UserTagInfo userTagInfo = new UserTagInfo();
                        userTagInfo.setName("更多");
                        userTagInfos.add(userTagInfo);
                        tgChannel.setTags(userTagInfos);
                    }
                    break;
                case REQUEST_AD_INFO_BANNER:
                    ADResp adResp = (ADResp) obj;
                    final List<BannerInfo> banners;
                    // Kept final so the click listener maps a banner position to the same list
                    // that was passed to setPages.
                    banners = adResp.getDatas().getAds();
                    cBanner.setPages(new CBViewHolderCreator() {
                        @Override
                        public Holder createHolder(int position) {
                            return new HomeBannerHolder();
                        }
                    }, banners)
                            .setTextPageIndicator(new int[]{R.drawable.so_white_oval, R.drawable
                                    .so_redd4_90})
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    BannerInfo info = banners.get(position);
                                    onBannerClick(info, "top_banner");
                                }
                            });

                    break;
                case REQUEST_AD_INFO_INTELLIGENCE:
                    // An empty page skips ad handling and is shown as it is.
                    if (!SUtils.isEmptyArrays(mExclusiveInfosEveryPage)) {
                    ADResp adInfo = (ADResp) obj;
                    ADInfo aDInfo = adInfo.getDatas();
                    List<BannerInfo> aDInfos = aDInfo.getAds();
                    // Status 1 enables ads. Type 1 loads NativeExpressAD views; type 0 uses the
                    // app's own banner ads carried in the response.
                    if (aDInfo.getStatus() == 1) {//广告开启
                        if (aDInfo.getType() == 1) {//type:1：广点通广告，0:app图文广告
                            // The ad manager is created once and reused across refreshes, with
                            // mAdListener receiving every load result.
                            if (mADManager == null) {
                                ADSize mAdSize = new ADSize(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                mADManager = new NativeExpressAD(context, mAdSize,
                                        "YOUR_GDT_APP_ID", "YOUR_GDT_PLACEMENT_ID", mAdListener);
                                mADManager.setBrowserType(BrowserType.Inner);
                            }
                            // The flag is reset and the timeout posted before loading, so
                            // whichever of the ad callback or mCheckExternalADRequest runs first
                            // shows the page and the other does nothing; the return keeps the page
                            // hidden until then.
                            isResponsedForExternalADRequest = false;
                            myHandlder.postDelayed(mCheckExternalADRequest,
                                    EXTERNAL_AD_REQUEST_TIMEOUT);
                            mADManager.loadAD(COUNT_EVERY_PAGE_INTELLIGENCE);
                            return;
                        } else if (aDInfo.getType() == 0) {
                            if (!SUtils.isEmptyArrays(aDInfos)) {
                                // Cached so that later pages of this refresh reuse the same ads
                                // without another configuration request.
                                mInternalADs = aDInfos;
                                insertInternalAD();
                                showIntelligenceWithNewestData();
                                return;
                            }
                        }
                    }
                    // Reached when ads are disabled, the type is unknown, or type 0 came with no
                    // ads; the page is shown without ads.
                    showIntelligenceWithNewestData();
                    } else {
                        showIntelligenceWithNewestData();
                    }
                    break;
                case REQUEST_INTELLIGENCE_HOTTEST:
                    // Hottest pages skip ad handling entirely: the cursor is updated as in the
                    // newest case and the page is shown as received.
                    List<ExclusiveInfo> hottestExclusiveInfos = (List<ExclusiveInfo>) obj;
                    if (hottestExclusiveInfos != null && hottestExclusiveInfos.size() > 0) {
                        ExclusiveInfo mInfo = hottestExclusiveInfos.get
                                (hottestExclusiveInfos.size() - 1);
                        if (curPosition == 0) {
                            fromId = mInfo.getTime();
                        } else {
                            fromId = mInfo.getRank();
                        }
                    }
                    mExclusiveInfosEveryPage = hottestExclusiveInfos;
                    homeIntelligenceAdapter.setHandleTime(getHandleTime());
                    showIntelligenceWithNewestData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString) {
        finishLoad(scrollView);
        switch (requstCode) {
            // Re-enables the pull-to-refresh that getMarsData turned off for a first-page newest
            // request, since no response will arrive to do it.
            case REQUEST_INTELLIGENCE_NEWEST:
                scrollView.setRefreshable(true);
                break;
            case REQUEST_CHANNELS:
                tgChannel.setVisibility(View.GONE);
                break;
            case REQUEST_AD_INFO_INTELLIGENCE:
                // A failed ad configuration still shows the waiting page, without ads.
                showIntelligenceWithNewestData();
                break;
            default:
                break;
        }

    }

    /**
     * Rebuilds the subject pager with one SubjectFragment per info, each bound to its info only
     * when the adapter asks for that page. A new adapter is set every time so the pager picks up
     * the new count; nothing happens if the pager was never built.
     */
    private void initSubjectData(final List<SubjectInfo> infos) {
        if (vpSubjects != null) {
            final int size = infos.size();
            if (subjectFragment == null) {
                subjectFragment = new ArrayList<>();
            } else {
                subjectFragment.clear();
            }
            for (int i = 0; i < size; i++) {
                SubjectFragment fragment = new SubjectFragment();
                subjectFragment.add(fragment);
            }
            if (size > 1) {
                vpSubjects.setCurrentItem(0);
            }

            // Keeps up to three pages on each side of the current one alive, so swiping through
            // the subjects does not recreate them.
            vpSubjects.setOffscreenPageLimit(3);
            vpSubjects.setAdapter(new FragmentStatePagerAdapter(activity.getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    SubjectFragment fragment = subjectFragment.get(position);
                    fragment.bindData(infos.get(position));
                    return fragment;
                }

                @Override
                public int getCount() {
                    return size;
                }
            });
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }

    /**
     * Tapping the section's header row opens SubjectActivity; the pager's height is fixed at
     * 180dp.
     */
    private void addSubject(LinearLayout layout) {
        addDivideView(layout);
        View subjectView = simpleGetView(R.layout.include_subjects, R.string.subject);
        RelativeLayout rlParent = (RelativeLayout) subjectView.findViewById(R.id.rl_parent);
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("area_subject_more");
                JumpTo.getInstance().commonJump(context, SubjectActivity.class);
            }
        });
        vpSubjects = (ViewPager) subjectView.findViewById(R.id.vp_subjects);
        vpSubjects.getLayoutParams().height = SUtils.getDip(context, 180);
        layout.addView(subjectView);
    }

    /**
     * Tapping the header row opens IntelligenceMoreActivity with argument 0; the list's adapter is
     * filled when the REQUEST_OBSERVER response arrives.
     */
    private void addMarsObserver(LinearLayout layout) {
        addDivideView(layout);
        View marsView = simpleGetView(R.layout.include_marsin,
                R.string.title_mars_observer);
        RelativeLayout rlParent = (RelativeLayout) marsView.findViewById(R.id.rl_parent);
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("mars_observer_more");
                JumpTo.getInstance().commonJump(context, IntelligenceMoreActivity.class, 0);
            }
        });
        nvObserver = (NRecycleView) marsView.findViewById(R.id.vp_mars);
        nvObserver.setList();
        layout.addView(marsView);
        observerAdapter = new NewsAdapter(context);
        nvObserver.setAdapter(observerAdapter);
    }

    /**
     * Asks for two recommended articles for the observer section.
     */
    private void getObserverMars() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("count", 2);
        parameter.putLog("请求火星观察家");
        requestData(REQUEST_OBSERVER, ExclusiveInfo.class, parameter, Server
                .RECOMMEND_ARTICLE_LIST, true);
    }

    /**
     * Asks for four channels; dealDatas adds the extra "更多" tag after them.
     */
    private void getChannels() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("count", 4);
        parameter.putLog("请求频道列表");
        requestData(REQUEST_CHANNELS, ChannelDetailInfo.class, parameter, Server.with("article/channel/list"), true);
    }

    public void requestSubjectData() {
        SummerParameter summerParameter = Const.getPostParameters();
        summerParameter.putLog("请求首页专题");
        requestData(4, 2000, SubjectInfo.class, summerParameter,
                Server.with("subject/remd/list"), true);
    }

    /**
     * Requests one page of ten feed items in the "new" or "hot" sort, starting after fromId. A
     * fromId of 0 marks a first page: on the newest tab this drops the cached ads, so the response
     * fetches a fresh ad configuration, and it pauses pull-to-refresh until
     * showIntelligenceWithNewestData turns it back on.
     */
    private void getMarsData(boolean isNewest) {
        isRefreshByDownPull = fromId == 0;
        if (isNewest) {
            if (isRefreshByDownPull) {
                clearAllADs();
                if (scrollView != null){
                    scrollView.setRefreshable(false);
                }
            }
        }
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("fromId", fromId);
        parameter.put("count", 10);
        parameter.put("rem", 0);
        parameter.put("sort", isNewest ? "new" : "hot");
        parameter.putLog("请求火星情报局");
        // The sort also picks the request code, which decides in dealDatas whether ads are
        // inserted into the page.
        requestData(isNewest ? REQUEST_INTELLIGENCE_NEWEST : REQUEST_INTELLIGENCE_HOTTEST,
                ExclusiveInfo.class, parameter, Server.with("article/list/new"), true);
    }

    /**
     * Destroys every loaded ad view before dropping the list and tells the adapter to remove the
     * external views it holds. Resetting mLastExternalADView leaves the next first slot without an
     * exclusion; internal ads are dropped too.
     */
    private void clearAllADs() {
        if (mExternalADs != null) {
            for (NativeExpressADView adView : mExternalADs) {
                adView.destroy();
            }
            mExternalADs.clear();
            mExternalADs = null;
            homeIntelligenceAdapter.clearAllExternalADView(true);
            mLastExternalADView = null;
        }
        if (mInternalADs != null) {
            mInternalADs.clear();
            mInternalADs = null;
        }
    }

    /**
     * The rank entry's tvRedTitle is filled with the period number from the REQUEST_BLACK_RED
     * response; tapping the section opens RankDetailActivity.
     */
    private void addHunkView(LinearLayout layout) {
        View blackRedView = simpleGetView(R.layout.include_blackred, R.string.hunk_group);
        layout.addView(blackRedView);
        tvRedTitle = (TextView) blackRedView.findViewById(R.id.tv_time);
        blackRedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CUtils.onClick("discover_rank_detail");
                JumpTo.getInstance().commonJump(context, RankDetailActivity.class);
            }
        });
    }

    private void getHunkData() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.putLog("红黑榜");
        parameter.put("count", 3);
        requestData(REQUEST_BLACK_RED, 3000, BlackRedInfo.class, parameter, Server.SERVER + "xuser/index/rank/entry", true);
    }

    /**
     * A full-width 10dp grey spacer placed between header sections.
     */
    private void addDivideView(LinearLayout layout) {
        View divideView = new View(context);
        divideView.setBackgroundColor(context.getResources().getColor(R.color
                .grey_f1));
        layout.addView(divideView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, SUtils.getDip(context, 10));
        divideView.setLayoutParams(params);
    }

    /**
     * Inflates a section layout and sets its title when the layout has a tv_name view; layouts
     * without one are returned unchanged.
     */
    private View simpleGetView(int layoutId, int groupTitle) {
        View headView = LayoutInflater.from(context).inflate(layoutId, null);
        TextView tvName = (TextView) headView.findViewById(R.id.tv_name);
        if (tvName != null) {
            tvName.setText(getString(groupTitle));
        }
        return headView;
    }

    private void initBannerView(View headView) {
        cBanner = (ConvenientBanner) headView.findViewById(R.id.cb_container);
        // The banner height is 0.52 of the screen width less 30dp of side margin: on a 1080px
        // screen at 3x density, 30dp is 90px, so (1080 − 90) × 0.52 = 514.8, cast to 514px.
        int height = (int) ((SUtils.screenWidth - SUtils.getDip(context, 30)) * 0.52f);
        ViewGroup.LayoutParams layoutParams = cBanner.getLayoutParams();
        layoutParams.height = height;
    }

    /**
     * Banner ads use spaceId 1 and feed ads use spaceId 9; both requests disable caching so each
     * refresh gets the current ad configuration.
     */
    private void getADInfoForBanner() {
        SummerParameter parameter = Const.getBasicParameters();
        parameter.put("spaceId", 1);
        parameter.setDisableCache();
        parameter.putLog("广告数据1");
        requestData(REQUEST_AD_INFO_BANNER, 4000, ADResp.class, parameter, Server.AD_SHOW, true);
    }

    private void getADInfoForIntelligence() {
        SummerParameter parameter = Const.getBasicParameters();
        parameter.put("spaceId", 9);
        parameter.setDisableCache();
        parameter.putLog("广告数据9");
        requestData(REQUEST_AD_INFO_INTELLIGENCE, 4000, ADResp.class, parameter, Server
                .AD_SHOW, true);
    }

    /**
     * Logs a MobclickAgent event named by bannerGroup with the banner's id and type, then lets
     * BannerHelper act on the tapped banner.
     */
    private void onBannerClick(BannerInfo bannerInfo, String bannerGroup) {
        HashMap<String, String> map = new HashMap<>();
        map.put("banner_id", bannerInfo.getId() + "");
        map.put("type", bannerInfo.getType() + "");
        MobclickAgent.onEvent(context, bannerGroup, map);
        BannerHelper helper = new BannerHelper(context, bannerInfo);
        helper.handle();
    }

    /**
     * The banner auto-scrolls every 3000 ms while the fragment is resumed or shown, and stops on
     * pause or hide, so the two calls come in pairs.
     */
    private void startPlay() {
        cBanner.startTurning(3000);
    }

    private void stopPlay() {
        cBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        startPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlay();
    }

    @Override
    public void onShow() {
        super.onShow();
        startPlay();
    }

    @Override
    public void onHide() {
        super.onHide();
        stopPlay();
    }

    /**
     * Receives NativeExpressAD results. The first of onNoAD, onADLoaded or the timeout to arrive
     * sets isResponsedForExternalADRequest, cancels the timeout and shows the page; a late
     * onADLoaded only caches non-empty ads.
     */
    SimpleNativeExpressADListener mAdListener = new SimpleNativeExpressADListener() {
        @Override
        public void onNoAD(AdError adError) {
            if (isResponsedForExternalADRequest) {
                return;
            }
            isResponsedForExternalADRequest = true;
            myHandlder.removeCallbacks(mCheckExternalADRequest);
            showIntelligenceWithNewestData();
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> ads) {
            // The page was already shown after the timeout, so the ads are only kept for
            // insertExternalAD to use on later pages.
            if (isResponsedForExternalADRequest) {
                if (!ads.isEmpty()) {
                    mExternalADs = ads;
                }
                return;
            }
            isResponsedForExternalADRequest = true;
            myHandlder.removeCallbacks(mCheckExternalADRequest);
            if (!ads.isEmpty()) {
                mExternalADs = ads;
                insertExternalAD();
                showIntelligenceWithNewestData();
            } else {
                showIntelligenceWithNewestData();
            }
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            // A closed ad is removed from both the feed and the cached list, so it is not inserted
            // again.
            homeIntelligenceAdapter.notifyRemovedExternalADView(nativeExpressADView);
            mExternalADs.remove(nativeExpressADView);
        }

    };

    /**
     * Timeout fallback posted for 3000 ms: if no ad callback has arrived, the page is shown
     * without external ads, and the flag makes any later callback skip display.
     */
    Runnable mCheckExternalADRequest = new Runnable() {
        @Override
        public void run() {
            if (!isResponsedForExternalADRequest) {
                isResponsedForExternalADRequest = true;
                showIntelligenceWithNewestData();
            }
        }
    };

    /**
     * Re-enables the pull-to-refresh paused for a first page, then passes handleViewData how many
     * entries exceed the ten-item page size, floored at 0: ten articles plus two inserted ads give
     * 2, and a short page of six gives 0.
     */
    private void showIntelligenceWithNewestData() {
        if (isRefreshByDownPull) {
            scrollView.setRefreshable(true);
        }
        int position = mExclusiveInfosEveryPage.size() - COUNT_EVERY_PAGE_INTELLIGENCE;
        handleViewData(mExclusiveInfosEveryPage, position > 0 ? position : 0);
    }

    /**
     * Inserts up to two random internal ads: one at index 3 if the page has at least 3 entries,
     * and a different one at index 8, which becomes 9 once the first ad has shifted the list. With
     * ten articles and three ads, the first ad goes to 3 (size 11) and the second to 9 (size 12).
     * With a single ad only the first slot is filled.
     */
    private void insertInternalAD() {
        if (!SUtils.isEmptyArrays(mInternalADs)) {
            int first = 3;
            int second = 8;
            int count = mInternalADs.size();
            BannerInfo firstAD = null;
            if (mExclusiveInfosEveryPage.size() >= first) {
                firstAD = mInternalADs.get(new Random().nextInt(count));
                mExclusiveInfosEveryPage.add(first, firstAD);
            }
            second = null == firstAD ? second : second + 1;
            if (mExclusiveInfosEveryPage.size() >= second && count > 1) {
                // Draws again until the ad differs from the first one; count > 1 guarantees a
                // different ad exists.
                BannerInfo secondAD = firstAD;
                while (secondAD == firstAD) {
                    secondAD = mInternalADs.get(new Random().nextInt(count));
                }
                firstAD = secondAD;
                mExclusiveInfosEveryPage.add(second, firstAD);
            }
        }

    }

    /**
     * Uses the same slots as insertInternalAD but with loaded ad views, and the first slot never
     * repeats mLastExternalADView. With one ad that was shown second last time, the first slot is
     * skipped, second stays 8 and no second ad fits, so mLastExternalADView resets to null and the
     * ad may appear again on the next page.
     */
    private void insertExternalAD() {
        if (!SUtils.isEmptyArrays(mExternalADs)) {
            int first = 3;
            int second = 8;
            int count = mExternalADs.size();
            NativeExpressADView firstAD = null;
            if (mExclusiveInfosEveryPage.size() >= first) {
                // Starting firstAD at mLastExternalADView makes the loop draw until it gets a
                // different view; when the last view is null, any draw ends the loop.
                if (mLastExternalADView == null || count > 1) {
                    firstAD = mLastExternalADView;
                    while (mLastExternalADView == firstAD) {
                        firstAD = mExternalADs.get(new Random().nextInt(count));
                    }
                    mExclusiveInfosEveryPage.add(first, firstAD);
                }
            }
            second = null == firstAD ? second : second + 1;
            if (mExclusiveInfosEveryPage.size() >= second && count > 1) {
                NativeExpressADView secondAD = firstAD;
                while (secondAD == firstAD) {
                    secondAD = mExternalADs.get(new Random().nextInt(count));
                }
                firstAD = secondAD;
                // Remembered so that the next page's first slot avoids this view.
                mLastExternalADView = firstAD;
                mExclusiveInfosEveryPage.add(second, firstAD);
            } else {
                // No second ad was placed on this page, so the next page's first slot has no
                // exclusion.
                mLastExternalADView = null;
            }
         }
    }

}
