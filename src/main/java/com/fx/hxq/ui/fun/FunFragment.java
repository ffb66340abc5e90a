/*
 * Builds a scrolling function page from one vertical LinearLayout of sections: an ad banner, a row
 * of category tabs, a star-index block with a profit marquee and a stock row, a war list and the
 * welfare title row. This layout is passed to the welfare list adapter. loadData sends the
 * requests. The first page (pageIndex 0) asks for banners, war data, latest profits, random stocks
 * and either the user's amount or the logged-out view, and every page asks for welfare items. Each
 * reply reaches dealDatas or dealErrors under a short request code, and the matching branch fills
 * views that initView must already have built. onResume and onPause start and stop the banner
 * rotation and the marquee.
 */
package com.fx.hxq.ui.fun;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fx.hxq.R;
import com.fx.hxq.common.constant.ResourceData;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.ask.AskActivity;
import com.fx.hxq.ui.ask.bean.AskUserInfo;
import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.fx.hxq.ui.base.BaseMainFragment;
import com.fx.hxq.ui.discover.bean.SubjectInfo;
import com.fx.hxq.ui.discover.movement.bean.MovementInfo;
import com.fx.hxq.ui.fun.bean.ProfitInfo;
import com.fx.hxq.ui.fun.bean.QueTopicInfo;
import com.fx.hxq.ui.fun.bean.StockAmountInfo;
import com.fx.hxq.ui.fun.bean.StockInfo;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BannerHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.MainTitleHelper;
import com.fx.hxq.ui.home.HomeBannerHolder;
import com.fx.hxq.ui.home.SubjectFragment;
import com.fx.hxq.ui.home.bean.ADResp;
import com.fx.hxq.ui.home.bean.BannerInfo;
import com.fx.hxq.ui.home.bean.MarResp;
import com.fx.hxq.ui.home.bean.MarsInfo;
import com.fx.hxq.ui.starwar.StarwarsActivity;
import com.fx.hxq.ui.web.WebActivity;
import com.fx.hxq.view.BlueVipImageView;
import com.fx.hxq.view.viewpager.CBViewHolderCreator;
import com.fx.hxq.view.viewpager.ConvenientBanner;
import com.fx.hxq.view.viewpager.OnItemClickListener;
import com.talrarel.helper.listener.OnSimpleClickListener;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.MarqueeRecycleView;
import com.talrarel.helper.view.NRecycleView;
import com.talrarel.helper.view.SRecycleView;
import com.talrarel.helper.view.gallery.GalleryView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 功能页面
 */
public class FunFragment extends BaseMainFragment {
    /**
     * Request codes are matched in dealDatas and dealErrors. The war and subject branches use the
     * literals 1 and 4, so a new code must avoid 1, 2, 4, 5, 7, 8, 9 and 10.
     */
    private static final short REQUEST_AD_INFO = 5;
    @BindView(R.id.v_title)
    View vTitle;
    @BindView(R.id.sv_container)
    SRecycleView svContainer;

    /**
     * Holds every section stacked in the order the add methods run. The banner is inserted at
     * index 0, so it stays on top whatever is added later.
     */
    LinearLayout layoutParent;
    ConvenientBanner cbHotAct;
    CBViewHolderCreator holderCreator;
    /**
     * Filled from the ad reply. The banner click listener reads it by position when the click
     * happens, so replacing the list also changes what a tap opens.
     */
    List<BannerInfo> topBanners;

    RelativeLayout rlVoteTop;

    WelfareAdapter welfareAdapter;

    // 答题区域
    FunViewHolder funViewHolder;

    ViewPager vpSubjects;
    List<SubjectFragment> subjectFragment;

    // 星战部分
    NRecycleView nvStarwar;
    ImageView ivVip;
    TextView tvStarName;
    TextView tvStarQuestion;
    TextView tvTipTitle;
    TextView tvTipDesc;
    TextView tvTipJoin;
    FunStarwarAdapter funStarwarAdapter;

    List<LibraryInfo> starQuestions;

    private GalleryView galleryView;
    private FunQuestionGalleryAdapter mFunQuestionAdapter;

    // 请求码
    final short REQUEST_WELFARE = 2;
    final short REQUET_RANDOM_ANSWER = 7;
    final short REQUEST_PROFITS = 8;
    final short REQUEST_USER_AMOUNT = 9;
    // 随机获取股票
    final short REQUEST_RANDOM_STOCK_INFO = 10;

    private MainTitleHelper mMainTitleHelper;
    private UserProfitAdapter mUserProfitAdapter;
    // 股票相关参数
    TextView tvLogin;
    BlueVipImageView ivAvatar;
    MarqueeRecycleView mvEarning;
    NRecycleView vpHunks;
    /**
     * Stays -1 until the first profit reply. dealDatas then resets it to 0 before scanning, so a
     * list of only negative profits yields 0.
     */
    private int mMaxProfit = -1;
    Button btnMore;
    private StockAmountInfo mMyStockAmountInfo;
    /**
     * Stays null until profits arrive. setUserAmountViewWhenNotLogin checks it before formatting
     * the logged-out tip.
     */
    private String mMaxProfitStr;
    private FunStockInfoAdapter mFunStockInfoAdapter;
    NRecycleView nvStock;

    @Override
    protected void initView(View rootView) {
        isFirstLoadData = true;
        // The title helper is kept so the broadcast handler can toggle its red dot.
        mMainTitleHelper = new MainTitleHelper(getActivity(), vTitle, 0);

        // Registers the two actions that onMsgReceiver switches on.
        initBroadcast("SHOW_GIF_TIP", "HIDE_GIF_TIP");

        setSRecyleView(svContainer);
        svContainer.setBackgroundColor(getResColor(R.color.white));
        // Must exist before the add methods run, because addBannerView and addAnswerView add to
        // this field directly rather than to a parameter.
        layoutParent = new LinearLayout(context);
        layoutParent.setOrientation(LinearLayout.VERTICAL);

        // The call order fixes the section order: banner, tabs, star index, war, welfare. Star
        // index, war and welfare each add a 10dp grey divider above themselves.
        addBannerView();
        addItemView(layoutParent);
        addStarIndexView(layoutParent);
        addWarView(layoutParent);
        addWelfareView(layoutParent);

        // Created only after every section has been added to layoutParent, which the adapter
        // receives along with the context.
        welfareAdapter = new WelfareAdapter(context, layoutParent);
        welfareAdapter.setOnItemClickListener(new SRecycleMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Items are cast to MovementInfo, the type the welfare request asks for. The id
                // goes into the click statistics.
                CUtils.onClick("fun_welfare_item", ((MovementInfo) welfareAdapter.items.get(position)).getId());
            }
        });
        svContainer.setAdapter(welfareAdapter);
    }

    @Override
    protected void onMsgReceiver(int type, Intent intent) {
        super.onMsgReceiver(type, intent);
        switch (intent.getAction()) {
            case "SHOW_GIF_TIP":
                if (mMainTitleHelper != null) {
                    mMainTitleHelper.showRedDot(true);
                }
                break;
            case "HIDE_GIF_TIP":
                if (mMainTitleHelper != null) {
                    mMainTitleHelper.showRedDot(false);
                }
                break;
        }
    }

    // 添加星指数部分
    private void addStarIndexView(ViewGroup parent) {
        addDivideView(parent);
        View view = LayoutInflater.from(context).inflate(R.layout.include_star_index, null);
        parent.addView(view);
        mvEarning = (MarqueeRecycleView) fv(view, R.id.mv_earning);
        ivAvatar = (BlueVipImageView) fv(view, R.id.iv_avatar);
        ivVip = (ImageView) fv(view, R.id.iv_vip);
        tvTipTitle = (TextView) fv(view, R.id.tv_tip_title);
        tvTipDesc = (TextView) fv(view, R.id.tv_tip_desc);
        tvLogin = (TextView) fv(view, R.id.tv_login);
        tvTipJoin = (TextView) fv(view, R.id.tv_tip_join);
        nvStock = (NRecycleView) fv(view, R.id.nv_stock);
        btnMore = (Button) fv(view, R.id.btn_more);

        mUserProfitAdapter = new UserProfitAdapter(context);
        // Both lists scroll horizontally. The marquee one is started and stopped in onResume and
        // onPause.
        mvEarning.setHorizontalList();
        mvEarning.setAdapter(mUserProfitAdapter);

        mFunStockInfoAdapter = new FunStockInfoAdapter(context);
        nvStock.setHorizontalList();
        nvStock.setAdapter(mFunStockInfoAdapter);

        // A tap anywhere on the block is logged first. When jumpToLogin returns true the web page
        // is not opened, so logged-out users stop there.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("fun_user_star_index");
                if (BaseUtils.jumpToLogin(context)) {
                    return;
                }
                JumpTo.getInstance().commonJump(context, WebActivity.class, ShareModule.INDEX_STOCK);
            }
        });

        // Unlike the block tap, the more button opens the same index page without a login check.
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("fun_star_index_all");
                JumpTo.getInstance().commonJump(context, WebActivity.class, ShareModule.INDEX_STOCK);
            }
        });
    }

    /**
     * Adds the answer entry and binds its views into funViewHolder. handleAnswerView needs
     * funViewHolder, so this must run first.
     */
    private void addAnswerView() {
        View view = LayoutInflater.from(context).inflate(R.layout.include_fun_answer, null);
        funViewHolder = new FunViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CUtils.onClick("fun_ask_home");
                if (BaseUtils.jumpToLogin(context)) {
                    return;
                }
                JumpTo.getInstance().commonJump(context, AskActivity.class);
            }
        });
        layoutParent.addView(view);
    }

    /**
     * Fills the answer card from AskUserInfo and caps the name width at 120.
     */
    private void handleAnswerView(AskUserInfo info) {
        SUtils.setNotEmptText(funViewHolder.tvName, info.getRealName());
        SViewUtils.setViewWidth(funViewHolder.tvName,120);
        SUtils.setNotEmptText(funViewHolder.tvMark, info.getGradeName());
        int rank = info.getRank();
        // Ranks from 0 to 1000 inclusive are shown as numbers. Any other value, for example 1001
        // or -1, shows the not-ranked label.
        if (rank >= 0 && rank <= 1000) {
            SUtils.setNotEmptText(funViewHolder.tvRank, "排名: " + info.getRank());
        } else {
            SUtils.setNotEmptText(funViewHolder.tvRank, "排名: 未入榜");
        }
        SUtils.setNotEmptText(funViewHolder.tvWinrate, "胜率: " + info.getWinRate() + "%");
        // The avatar comes from the cached user fields in HxqUser, not from info. It is drawn at
        // size 150.
        AvatarHangingHelper.getInstance().setAvatarHangingWithAvatarSize(funViewHolder.ivAvatar, HxqUser.USER_ICON,
                HxqUser.USER_HANGING, 150);
    }


    @Override
    public void loadData() {
        // Page 0 is the first load or a refresh, so only then are the header sections requested
        // again. Later pages fetch only the next welfare page.
        if (pageIndex == 0) {
            getBannerData(4);
            getMarsData();
            getNewestUserProfitInfo();
            // 随机获取股票信息
            getRandomStockInfo();
            // Logged-out users get the login prompt at once instead of a user-amount request.
            if (HxqUser.isLogin()) {
                getUserAmountInfo();
            } else {
                setUserAmountViewWhenNotLogin();
            }
        }
        getWelfareData();
    }

    @Override
    protected void dealDatas(int requestType, Object obj) {
        // Ends the loading state for every reply, including a null object, before the type is
        // examined.
        finishLoad(svContainer);
        if (obj == null) {
            return;
        }
        switch (requestType) {
            //请求 轮播广告
            case REQUEST_AD_INFO:
                ADResp resp = (ADResp) obj;
                // Banners are replaced only when the data block is present and its status is 1.
                // Otherwise the old banners keep rotating.
                if (resp.getDatas() != null && resp.getDatas().getStatus() == 1) {
                    topBanners = resp.getDatas().getAds();
                    refreshBannerHolder(true);
                }
                break;
            // 用户最新收益信息
            case REQUEST_PROFITS:
                if (mUserProfitAdapter != null) {
                    List<ProfitInfo> profitInfos = (List<ProfitInfo>) obj;
                    mUserProfitAdapter.notifyDataChanged(profitInfos);
                    // Resets the maximum for each reply. For profits 300, 1200 and -50 the loop
                    // ends with 1200, which is then formatted with thousands separators.
                    mMaxProfit = 0;
                    for (ProfitInfo profitInfo : profitInfos) {
                        int p = profitInfo.getProfit();
                        if (p > mMaxProfit) {
                            mMaxProfit = p;
                        }
                    }
                    mMaxProfitStr = STextUtils.setThousantsAndMore(mMaxProfit);
                    tvTipJoin.setText(String.format(getString(R.string.label_tip_join_invest), mMaxProfitStr));
                    // Logged-in users get this description from the user-amount reply instead. The
                    // two replies may come in either order, so this check keeps the amount text
                    // from being overwritten.
                    if (!HxqUser.isLogin()) {
                        tvTipDesc.setText(String.format(getString(R.string.tip_index_earn), mMaxProfitStr));
                    }
                }
                break;
            // 随机获取股票信息
            case REQUEST_RANDOM_STOCK_INFO:
                // Returning instead of breaking has the same effect here, because the switch is
                // the last statement.
                if (mFunStockInfoAdapter == null) {
                    return;
                }
                List<StockInfo> list = (List<StockInfo>) obj;
                // An empty stock list hides both the row and its more button. A later non-empty
                // reply shows them again.
                if (SUtils.isEmptyArrays(list)) {
                    nvStock.setVisibility(View.GONE);
                    btnMore.setVisibility(View.GONE);
                } else {
                    nvStock.setVisibility(View.VISIBLE);
                    btnMore.setVisibility(View.VISIBLE);
                    mFunStockInfoAdapter.notifyDataChanged((List<StockInfo>) obj);
                }
                break;
            // 用户资金情况
            case REQUEST_USER_AMOUNT:
                // Saved in a field and drawn into the star-index header. The avatar gets a 2dp
                // white border.
                mMyStockAmountInfo = (StockAmountInfo) obj;
                AvatarHangingHelper.getInstance().setAvatarHangingWithAvatarSize(ivAvatar,
                        mMyStockAmountInfo.getUserImg(), HxqUser.USER_HANGING, 150, SUtils.getDip(context, 2), Color.WHITE);
                ivAvatar.setFansGroup(HxqUser.ISFANGROUP);
                tvTipTitle.setText(mMyStockAmountInfo.getRealname());
                GroupHelper.setVip(ivVip, HxqUser.ISVIP);
                tvTipDesc.setText("总价值(积分)：" + mMyStockAmountInfo.getTotalValue() + "\n已有星指数:" + STextUtils.setThousantsAndMore(mMyStockAmountInfo.getHoldCount()));
                // The join tip is shown only to users who hold no index yet, for example holdCount
                // 0. Any holding hides it.
                tvTipJoin.setVisibility(mMyStockAmountInfo.getHoldCount() == 0 ? View.VISIBLE : View.GONE);
                tvLogin.setVisibility(View.GONE);
                break;
            case REQUEST_WELFARE:
                List<MovementInfo> mar = (List<MovementInfo>) obj;
                // The header row is shown when a page returns items, and hidden only when the first page is empty.
                if (mar.size() > 0) {
                    rlVoteTop.setVisibility(View.VISIBLE);
                } else if (pageIndex == 0) {
                    rlVoteTop.setVisibility(View.GONE);
                }
                handleViewData(mar);
                break;
            // 专题数据
            case 4:
                // Rebuilds the subject pager from the reply.
                List<SubjectInfo> infos = (List<SubjectInfo>) obj;
                initSubjectData(infos);
                break;
            // 星战数据
            case 1:
                // War replies update the list only when non-empty, so an empty reply leaves the
                // previous rows in place.
                MarResp marResp = (MarResp) obj;
                List<MarsInfo> marInfo = marResp.getList();
                if (marInfo != null && marInfo.size() > 0) {
                    initMarData(marInfo);
                }
                break;
            case REQUET_RANDOM_ANSWER:
                List<QueTopicInfo> queTopicInfos = (List<QueTopicInfo>) obj;
                // Only the first question is shown. Characters 0 to 2 of the spliced text, the
                // "Q:" prefix, are colored red.
                if (queTopicInfos.size() > 0) {
                    QueTopicInfo queTopicInfo = queTopicInfos.get(0);
                    String content = STextUtils.spliceText("Q:", queTopicInfo.getTitle());
                    STextUtils.setSpannableView(content, tvStarQuestion, 0, 2, getResColor(R.color.red_ff6));
                }
                break;
            default:
                break;
        }
    }

    private void refreshBannerHolder(boolean isAdapterMode) {
        if (topBanners != null) {
            // Goes back to the first page before new pages are set, so the position is not left
            // beyond a shorter banner list.
            cbHotAct.setcurrentitem(0);
            cbHotAct.setPages(holderCreator, topBanners).setTextPageIndicator(new int[]{R.drawable.so_white_oval, R.drawable.so_redd4_90})
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            BannerInfo banner = topBanners.get(position);
                            onBannerClick(banner, "fun_banner");
                        }
                    });
            // Rotation every 4000 ms after new data. onResume later restarts it with its own
            // interval.
            cbHotAct.startTurning(4000);
        }
    }

    @Override
    protected void dealErrors(int rquestCode, String requestType, String errString) {
        finishLoad(svContainer);
        Logs.i("requestCode," + requestType + ",,," + errString);
        switch (rquestCode) {
            case REQUEST_WELFARE:
                // Any welfare error hides the title row, whatever page was being loaded.
                rlVoteTop.setVisibility(View.GONE);
                break;
            case REQUEST_USER_AMOUNT:
                // A failed amount request falls back to the logged-out view.
                setUserAmountViewWhenNotLogin();
                break;
            // 随机股票出错
            case REQUEST_RANDOM_STOCK_INFO:
                nvStock.setVisibility(View.GONE);
                btnMore.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void setUserAmountViewWhenNotLogin() {
        // A null tvTipTitle means the star-index block has not been inflated. The other views are
        // inflated with it, so one check covers them all.
        if (tvTipTitle != null) {
            tvTipTitle.setText(R.string.tip_login);
            if (mMaxProfitStr != null) {
                tvTipDesc.setText(String.format(getString(R.string.tip_index_earn), mMaxProfitStr));
            }
            tvLogin.setVisibility(View.VISIBLE);
            tvTipJoin.setVisibility(View.GONE);
            // Also restores the default avatar, which clears a user picture set by an earlier
            // amount reply.
            SUtils.setPicResource(ivAvatar, R.drawable.guangchang_dati_icon_touxiang);
        }
    }

    /**
     * Builds one SubjectFragment per item, reusing the same list across calls. The adapter
     * captures size and items, so each pager counts the list it was built with, and getItem binds
     * the item at that position.
     */
    private void initSubjectData(final List<SubjectInfo> items) {
        if (vpSubjects == null) {
            return;
        }
        final int size = items.size();
        if (subjectFragment == null) {
            subjectFragment = new ArrayList<>();
        } else {
            subjectFragment.clear();
        }
        for (int i = 0; i < size; i++) {
            SubjectFragment fragment = new SubjectFragment();
            subjectFragment.add(fragment);
        }
        // The pager is moved to page 0 only when there is more than one subject.
        if (size > 1) {
            vpSubjects.setCurrentItem(0);
        }
        // Keeps up to three pages on each side of the current one alive.
        vpSubjects.setOffscreenPageLimit(3);
        vpSubjects.setAdapter(new FragmentStatePagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                SubjectFragment fragment = subjectFragment.get(position);
                fragment.bindData(items.get(position));
                return fragment;
            }

            @Override
            public int getCount() {
                return size;
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_fun;
    }

    /**
     * The welfare section hides its more button and keeps rl_parent so the welfare replies and
     * errors can show or hide it.
     */
    private void addWelfareView(LinearLayout layout) {
        addDivideView(layout);
        View marsView = simpleGetView(R.layout.include_fun_vote, R.string.title_movement);
        marsView.findViewById(R.id.btn_more).setVisibility(View.GONE);
        rlVoteTop = (RelativeLayout) marsView.findViewById(R.id.rl_parent);
        layout.addView(marsView);
    }

    private void addWarView(LinearLayout layout) {
        addDivideView(layout);
        View marsView = simpleGetView(R.layout.include_title_list, R.string.fun_warring);
        // A tap on the war title row is logged and opens the full war screen.
        RelativeLayout rlParent = (RelativeLayout) marsView.findViewById(R.id.rl_parent);
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "fun_battle_more");
                JumpTo.getInstance().commonJump(context, StarwarsActivity.class);
            }
        });
        nvStarwar = (NRecycleView) marsView.findViewById(R.id.vp_mars);
        // The war list is set up for use inside the outer scroll view, with 15dp grey dividers at
        // both insets.
        nvStarwar.setListInScrollView();
        nvStarwar.setFocusable(false);
        nvStarwar.setCommonDividerGrey(SUtils.getDip(context, 15), SUtils.getDip(context, 15));
        funStarwarAdapter = new FunStarwarAdapter(context);
        nvStarwar.setAdapter(funStarwarAdapter);
        layout.addView(marsView);
    }


    private void getNewestUserProfitInfo() {
        SummerParameter params = Const.getBasicParameters();
        params.putLog("获取用户最新收益信息");
        // Profit replies come back to dealDatas under REQUEST_PROFITS and are cast there to a List
        // of ProfitInfo.
        requestData(REQUEST_PROFITS, ProfitInfo.class, params, Server.NEWEST_STOCK_PROFITS, true, true);
    }

    private void getUserAmountInfo() {
        SummerParameter params = Const.getBasicParameters();
        params.putLog("获取用户持有股票总价值");
        // Called only when logged in. Its failure branch in dealErrors shows the logged-out view.
        requestData(REQUEST_USER_AMOUNT, StockAmountInfo.class, params, Server.USER_STOCK_AMOUNT, true, false);
    }

    // 随机获取股票信息
    private void getRandomStockInfo() {
        SummerParameter params = Const.getBasicParameters();
        params.putLog("随机查询所有已发行的股票");
        // Both a reply and an error for this code update the stock row and the more button
        // together.
        requestData(REQUEST_RANDOM_STOCK_INFO, StockInfo.class, params, Server.RANDOM_STOCK_INFO, true, true);
    }

    private void getMarsData() {
        SummerParameter params = Const.getBasicParameters();
        // Asks for a single war entry from page 0, so the section shows at most what one item
        // returns.
        params.put("count", 1);// 数量
        params.put("page", 0);
        params.putLog("获取全部星战");
        requestData(1, MarResp.class, params, Server.MARS_INT, true);
    }

    private void initMarData(List<MarsInfo> infos) {
        funStarwarAdapter.notifyDataChanged(infos);
    }

    private void setQuestionBottomContent(LibraryInfo info) {
        // Shows the library name, then requests one random question from that library.
        tvStarName.setText(info.getRepositoryName());
        requestRandomQuestionData(info.getId());
    }

    private void requestRandomQuestionData(long id) {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("id", id);
        // Uses post parameters and a URL built from Server.SERVER plus a path. The reply sets
        // tvStarQuestion under REQUET_RANDOM_ANSWER.
        requestData(REQUET_RANDOM_ANSWER, QueTopicInfo.class, parameter, Server.SERVER + "qus/question/getRandomQuestion", true);
    }

    private void addBannerView() {
        View view = LayoutInflater.from(context).inflate(R.layout.include_fun_banner, null);
        layoutParent.addView(view, 0);
        cbHotAct = (ConvenientBanner) view.findViewById(R.id.cb_container);
        // 按屏幕宽度调整轮播高度
        int height = (int) ((SUtils.screenWidth - SUtils.getDip(context, 30)) * 0.52f);
        ViewGroup.LayoutParams param = cbHotAct.getLayoutParams();
        param.height = height;
        // A fresh HomeBannerHolder is created for each position, and refreshBannerHolder passes
        // this creator to setPages.
        holderCreator = new CBViewHolderCreator<HomeBannerHolder>() {
            @Override
            public HomeBannerHolder createHolder(int position) {
                return new HomeBannerHolder();
            }
        };
    }

    private void addItemView(LinearLayout layout) {
        //大类按钮 这里的点击的mark,因对应
        String[] clickMarks = {"fun_star_home", "fun_answer", "fun_starCoin", "fun_welfare"};
        addTabView(layout, ResourceData.FUN_ITEM_NAME,ResourceData
                        .FUN_ITEM_DRAWABLE,
                ResourceData.FUN_ITEM_CLASS, clickMarks);
    }

    private void addTabView(ViewGroup view, int[] titles, int[] drawables, final Class[] classes, final String[] clickMars) {
        LinearLayout childView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.include_fun_tab, null);
        view.addView(childView);
        NRecycleView rvCategory = (NRecycleView) childView.findViewById(R.id.nv_tabs);
        rvCategory.setFocusable(false);
        // The column count equals the number of titles, so all tabs fit in one row.
        rvCategory.setGridView(titles.length);
        NewFunTabAdapter mineTabAdapter = new NewFunTabAdapter(context, drawables, titles, new OnSimpleClickListener() {
            @Override
            public void onClick(int position) {
                CUtils.onClick(clickMars[position]);
                JumpTo.getInstance().commonJump(context, classes[position]);
            }
        });
        rvCategory.setAdapter(mineTabAdapter);
    }

    /**
     * Adds a full-width, 10dp grey strip. Its layout params are set after the view is added.
     */
    private void addDivideView(ViewGroup layout) {
        View view = new View(context);
        view.setBackgroundColor(context.getResources().getColor(R.color.grey_f1));
        layout.addView(view);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SUtils.getDip(context, 10)));
    }

    private void getWelfareData() {
        SummerParameter params = Const.getBasicParameters();
        // Pages are requested by the current pageIndex, 20 items at a time, with type 0.
        params.put("page", pageIndex);
        params.put("count", 20);
        params.put("type", 0);
        params.putLog("福利社");
        requestData(REQUEST_WELFARE, MovementInfo.class, params, Server.WELFARE_LIST, false);
    }

    private View simpleGetView(int layout, int name) {
        View view = LayoutInflater.from(context).inflate(layout, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        if (tvName != null) {
            tvName.setText(getString(name));
        }
        return view;
    }

    /**
     * The type argument is sent as spaceId, and caching is turned off so each refresh asks the
     * server for current ads.
     */
    private void getBannerData(int type) {
        SummerParameter params = Const.getBasicParameters();
        params.put("spaceId", type);
        params.setDisableCache();
        params.putLog("广告数据" + type);
        requestData(REQUEST_AD_INFO, 2000, ADResp.class, params, Server.AD_SHOW, false);
    }

    /**
     * 点击事件
     * 上报 banner_id 与 banner 类型后交由 BannerHelper 处理
     *
     * @param banner
     * @param bannerType 统计事件名
     */
    private void onBannerClick(BannerInfo banner, String bannerType) {
        // The banner id and type are turned into strings because the statistics map holds only
        // strings. The event name is given by the caller.
        HashMap<String, String> map = new HashMap<>();
        map.put("banner_id", "" + banner.getId());
        map.put("type", "" + banner.getType());
        MobclickAgent.onEvent(context, bannerType, map);
        new BannerHelper(context, banner).handle();
    }


    /**
     * cbHotAct is set in initView together with mvEarning, so the one null check covers both when
     * the fragment resumes before its views exist.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (cbHotAct != null) {
            cbHotAct.startTurning(3000);
            mvEarning.startMarquee();
        }
    }

    /**
     * Stops the banner and the marquee while the page is hidden. onResume starts them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (cbHotAct != null) {
            cbHotAct.stopTurning();
            mvEarning.stopMarquee();
        }
    }

    /**
     * Binds the answer card's views with ButterKnife when built from the inflated answer layout.
     */
    static class FunViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.iv_go)
        ImageView ivGo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_mark)
        TextView tvMark;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_winrate)
        TextView tvWinrate;

        FunViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
