/*
 * Builds the 玩乐 main tab: a banner carousel, a horizontal strip of recent user profits, a notice
 * list that asks the server for two items, a user summary card, and a three-tab pager of
 * FunSubFragment lists. initView wires the views, the pull-down refresh and the tabs, and each
 * refresh runs loadData. loadData sends independent banner, profit, notice and (when logged in)
 * user-amount requests, and refreshes only the visible sub-list. dealDatas routes each response by
 * its REQUEST_* code, and dealErrors resets the summary card when the amount request fails.
 * Broadcasts toggle the title red dot or jump to a tab, and the carousel turns only between
 * onResume and onPause.
 */
package com.fx.hxq.ui.fun;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.common.type.ShareModule;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseMainFragment;
import com.fx.hxq.ui.fun.bean.ProfitInfo;
import com.fx.hxq.ui.fun.bean.StockAmountInfo;
import com.fx.hxq.ui.group.GroupHelper;
import com.fx.hxq.ui.group.NoticeDetActivity;
import com.fx.hxq.ui.group.bean.NoticeInfo;
import com.fx.hxq.ui.helper.AvatarHangingHelper;
import com.fx.hxq.ui.helper.BannerHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.MainTitleHelper;
import com.fx.hxq.ui.home.HomeBannerHolder;
import com.fx.hxq.ui.home.bean.ADResp;
import com.fx.hxq.ui.home.bean.BannerInfo;
import com.fx.hxq.ui.web.WebActivity;
import com.fx.hxq.view.BlueVipImageView;
import com.fx.hxq.view.HeaderFoldedLayout;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.fx.hxq.view.viewpager.CBViewHolderCreator;
import com.fx.hxq.view.viewpager.ConvenientBanner;
import com.fx.hxq.view.viewpager.Holder;
import com.fx.hxq.view.viewpager.OnItemClickListener;
import com.talrarel.helper.recycle.MaterialRefreshLayout;
import com.talrarel.helper.recycle.MaterialRefreshListener;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.utils.SViewUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.LinearItemDecoration;
import com.talrarel.helper.view.MarqueeRecycleView;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * <br>ClassName: FunFragment2
 * <br>Description: 玩乐
 * <br>
 */
public class FunFragment2 extends BaseMainFragment {

    @BindView(R.id.v_title)
    View vTitle;

    @BindView(R.id.cb_container)
    ConvenientBanner cbContainer;

    @BindView(R.id.mv_integral)
    MarqueeRecycleView mvIntegral;


    @BindView(R.id.v_star)
    View vStar;
    @BindView(R.id.iv_avatar)
    BlueVipImageView ivAvatar;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_join)
    Button btnJoin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_star_index)
    RelativeLayout rlStarIndex;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;

    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.view_pager)
    CustomerViewPager viewPager;
    @BindView(R.id.hl_parent)
    HeaderFoldedLayout hlParent;
    @BindView(R.id.ml_parent)
    MaterialRefreshLayout mlParent;
    /**
     * Created in initView; onMsgReceiver null-checks it before toggling the red dot.
     */
    private MainTitleHelper mMainTitleHelper;

    /**
     * Holds the three sub-lists in tab order; index i was created with type (short) i, so a pager
     * position, a tab index and FunSubFragment's mType all agree.
     */
    private List<Fragment> fragments;
    /**
     * Filled only by the banner response; the banner click listener indexes into it with the
     * clicked page position.
     */
    private List<BannerInfo> mBannerInfos;
    private UserProfitAdapter mUserProfitAdapter;

    /**
     * Request codes passed to requestData and switched on in dealDatas and dealErrors, so each
     * must stay distinct.
     */
    final short REQUEST_BANNER = 0;
    final short REQUEST_PROFITS = 1;
    final short REQUEST_NOTICES = 2;
    final short REQUEST_USER_AMOUNT = 3;

    @Override
    protected void initView(View view) {
        mMainTitleHelper = new MainTitleHelper(getActivity(), vTitle, 0);
        // These four actions are the ones onMsgReceiver switches on.
        initBroadcast("SHOW_GIF_TIP", "HIDE_GIF_TIP", "DESTINATION_GUESS", "DESTINATION_VOTE");

        // Only pull-down is enabled, and it reruns loadData; every response or error later calls
        // finishPullDownRefresh.
        mlParent.setPullUpRefreshable(false);
        mlParent.setRefreshView(hlParent);
        mlParent.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadData();
            }
        });

        // hlParent is both the refresh target and the folding header that scrollToTop resets.
        hlParent.setBottomAutoFill(true);

        ViewGroup.LayoutParams param = cbContainer.getLayoutParams();
        // Height is 0.52 of the banner width, taken as screen width minus SUtils.getDip(context,
        // 30); if that call returns 90 on a 1080-wide screen, (1080 - 90) * 0.52 = 514.8, cast to
        // 514.
        param.height = (int) ((SUtils.screenWidth - SUtils.getDip(context, 30)) * 0.52);
        cbContainer.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Works only because mBannerInfos is the same list handed to setPages, so page
                // positions line up with its indexes.
                BannerInfo bannerInfo = mBannerInfos.get(position);
                CUtils.onClick("Ad_HP_banner", bannerInfo.getId());
                new BannerHelper(context, bannerInfo).handle();
            }
        });

        mUserProfitAdapter = new UserProfitAdapter(context);
        mvIntegral.setHorizontalList();
        LinearItemDecoration decoration = new LinearItemDecoration(0, 0, SUtils.getDip(context, 30));
        mvIntegral.addItemDecoration(decoration);
        mvIntegral.setAdapter(mUserProfitAdapter);

        tabStrip.setTextSize(14);
        tabStrip.setTextColor(context.getResources().getColor(R.color.red_f9));
        tabStrip.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tabStrip.setAssitTextColor(context.getResources().getColor(R.color.grey_33));
        tabStrip.setIndicatorColor(Color.TRANSPARENT);
        // Tab clicks only send an analytics event; positions 0, 1 and 2 match the titles below.
        tabStrip.setOnTabClickListener(new PagerSlidingTabStrip.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                switch (position) {
                    case 0: {
                        CUtils.onClick("HomePage_Support");
                    }
                    break;
                    case 1: {
                        CUtils.onClick("HomePage_Welfare");
                    }
                    break;
                    case 2: {
                        CUtils.onClick("HomePage_Guess");
                    }
                    break;
                }
            }
        });

        // Titles must stay in the same order as the fragments list, since the adapter pairs them
        // by index.
        String[] titles = {"应援", "福利", "竞猜"};
        fragments = new ArrayList<>();
        fragments.add(create(FunSubFragment.class, (short) 0));
        fragments.add(create(FunSubFragment.class, (short) 1));
        fragments.add(create(FunSubFragment.class, (short) 2));

        final SFragmentPagerAdapter mFragmentVPAdaper = new SFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        // With exactly three pages, a limit of 3 asks the pager to keep every tab's fragment alive
        // while another tab is shown.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(mFragmentVPAdaper);
        tabStrip.setViewPager(viewPager);
    }

    @Override
    protected void onMsgReceiver(int type, Intent intent) {
        super.onMsgReceiver(type, intent);
        switch (intent.getAction()) {
            case "SHOW_GIF_TIP": {
                if (mMainTitleHelper != null) {
                    mMainTitleHelper.showRedDot(true);
                }
            }
            break;
            case "HIDE_GIF_TIP": {
                if (mMainTitleHelper != null) {
                    mMainTitleHelper.showRedDot(false);
                }
            }
            break;

            case "DESTINATION_GUESS": {
                tabStrip.setCurposition(2);
                viewPager.setCurrentItem(2);
            }
            break;
            case "DESTINATION_VOTE": {
                tabStrip.setCurposition(1);
                viewPager.setCurrentItem(1);
            }
            break;
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // isFirstLoadData comes from the base class; the event is skipped while it is still true.
        if (!isFirstLoadData) {// 跳过第一次
            CUtils.onClick("HomePage_start", HxqUser.USER_ID);
        }
    }

    @Override
    public void loadData() {
        requestBanner();
        requestNewestUserProfitInfo();
        requestNotice();

        if (viewPager != null) {
            FunSubFragment fragment = (FunSubFragment) fragments.get(viewPager.getCurrentPosition());
            fragment.refresh();
        }

        // Logged-out users get the placeholder card right away; a later profit response may fill
        // in its earnings line.
        if (HxqUser.isLogin()) {
            getUserAmountInfo();
        } else {
            setUserAmountViewWhenNotLogin(0);
        }
    }

    private void requestBanner() {
        // Asks for ad space 4 with caching disabled, so each refresh fetches the banner list
        // again.
        SummerParameter params = Const.getPostParameters();
        params.put("spaceId", 4);
        params.setDisableCache();
        params.putLog("玩乐广告轮播4");
        requestData(REQUEST_BANNER, 4000, ADResp.class, params, Server.AD_SHOW, true);
    }

    /**
     * 获取用户最新收益信息
     */
    private void requestNewestUserProfitInfo() {
        SummerParameter params = Const.getBasicParameters();
        params.putLog("获取用户最新收益信息");
        this.requestData(REQUEST_PROFITS, ProfitInfo.class, params, Server.NEWEST_STOCK_PROFITS, true, true);
    }

    private void getUserAmountInfo() {
        SummerParameter params = Const.getBasicParameters();
        params.putLog("获取用户持有股票总价值");
        this.requestData(REQUEST_USER_AMOUNT, StockAmountInfo.class, params, Server.USER_STOCK_AMOUNT, true, false);
    }

    /**
     * 请求公告列表
     */
    public void requestNotice() {
        // Asks for two notices; dealDatas still builds one row per item it gets back.
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("count", 2);
        parameter.putLog("请求公告列表");
        requestData(REQUEST_NOTICES, NoticeInfo.class, parameter, Server.NOTICES, true);
    }

    @Override
    protected void dealDatas(int requestType, Object obj) {
        // Runs for every response, so the refresh spinner stops when the first of the parallel
        // requests returns, not the last.
        mlParent.finishPullDownRefresh();
        switch (requestType) {
            case REQUEST_BANNER: {
                ADResp resp = (ADResp) obj;
                // Replaces the list the click listener reads, so clicks always match the pages
                // just set.
                mBannerInfos = resp.getDatas().getAds();

                cbContainer.setPages(new CBViewHolderCreator() {
                                         @Override
                                         public Holder createHolder(int position) {
                                             return new HomeBannerHolder();
                                         }
                                     }
                        , mBannerInfos);
                cbContainer.setTextPageIndicator(new int[]{R.drawable.so_white_oval, R.drawable.so_redd4_90});
            }
            break;
            case REQUEST_PROFITS: {
                if (mUserProfitAdapter != null) {
                    List<ProfitInfo> profitInfos = (List<ProfitInfo>) obj;
                    mUserProfitAdapter.notifyDataChanged(profitInfos);

                    // Logged-out users see the largest profit in the strip; profits 120, 450 and
                    // 80 give 450. Starting at 0 means all-negative or all-zero lists give 0,
                    // which clears the description.
                    if (!HxqUser.isLogin()) {
                        int maxProfit = 0;
                        for (ProfitInfo profitInfo : profitInfos) {
                            int p = profitInfo.getProfit();
                            if (p > maxProfit) {
                                maxProfit = p;
                            }
                        }
                        setUserAmountViewWhenNotLogin(maxProfit);
                    }
                }
            }
            break;
            case REQUEST_NOTICES: {
                List<NoticeInfo> noticeInfos = (List<NoticeInfo>) obj;

                // Old rows are removed first so repeated refreshes do not stack duplicate notices.
                llNotice.removeAllViews();

                // A null or empty list hides the whole notice area.
                if (SUtils.isEmptyArrays(noticeInfos)) {
                    SViewUtils.setVisibility(llNotice, View.GONE);
                } else {
                    SViewUtils.setVisibility(llNotice, View.VISIBLE);
                    for (int i = 0; i < noticeInfos.size(); i++) {
                        final NoticeInfo info = noticeInfos.get(i);
                        TextView textView = new TextView(context);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SUtils.getDip(context, 17));
                        // Rows are 17 units tall; the first has no top margin and later rows get 4
                        // units of spacing.
                        params.topMargin = i == 0 ? 0 : SUtils.getDip(context, 4);
                        textView.setLayoutParams(params);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.grey_66));
                        textView.setTextSize(12);
                        textView.setLines(1);
                        textView.setText("【公告】 " + info.getTitle());
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // info is captured per row, so each row opens its own notice's
                                // detail page.
                                CUtils.onClick("HomePage_Notice", info.getId());
                                JumpTo.getInstance().commonJump(context, NoticeDetActivity.class, info.getId());
                            }
                        });
                        llNotice.addView(textView);
                    }
                }
            }
            break;
            case REQUEST_USER_AMOUNT: {
                StockAmountInfo amountInfo = (StockAmountInfo) obj;
                AvatarHangingHelper.getInstance().setAvatarHangingWithAvatarSize(ivAvatar, amountInfo.getUserImg(), "", 150, 0, -1);

                tvName.setText(amountInfo.getRealname());

                // The VIP colour and badge come from the global HxqUser.ISVIP flag, not from this
                // response.
                if (HxqUser.ISVIP) {
                    tvName.setTextColor(ContextCompat.getColor(context, R.color.yellow_ff9));
                    GroupHelper.setVip(ivVip, true);
                } else {
                    tvName.setTextColor(ContextCompat.getColor(context, R.color.red_f9));
                    GroupHelper.setVip(ivVip, false);
                }

                // The hold count goes through the thousands formatter, while the total value is
                // printed with %d, so getTotalValue must return an integer type or String.format
                // throws.
                tvDesc.setText(String.format("持有星指数：%s  总价值：%d", STextUtils.setThousantsAndMore(amountInfo.getHoldCount()), amountInfo.getTotalValue()));

                btnLogin.setVisibility(View.GONE);
                // The join button shows only when the user holds nothing (hold count 0 or less).
                btnJoin.setVisibility(amountInfo.getHoldCount() > 0 ? View.GONE : View.VISIBLE);
            }
            break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString) {
        // Any failed request stops the spinner; only a failed amount request changes the view,
        // resetting the card to its logged-out form with no earnings line.
        super.dealErrors(requstCode, requestType, errString);
        mlParent.finishPullDownRefresh();
        switch (requstCode) {
            case REQUEST_USER_AMOUNT: {
                setUserAmountViewWhenNotLogin(0);
            }
            break;
        }
    }

    /**
     * Puts the card in logged-out form: login prompt, login button, placeholder avatar, no VIP
     * badge or join button. missValue above 0 shows the formatted earnings tip, otherwise the
     * description is blanked. Called from loadData and dealErrors with 0, and from the profit
     * response with the largest profit.
     */
    private void setUserAmountViewWhenNotLogin(int missValue) {
        tvName.setText(R.string.tip_login);
        if (missValue > 0) {
            tvDesc.setText(String.format(getString(R.string.tip_index_earn), STextUtils.setThousantsAndMore(missValue)));
        } else {
            tvDesc.setText("");
        }
        ivVip.setVisibility(View.GONE);
        btnLogin.setVisibility(View.VISIBLE);
        btnJoin.setVisibility(View.GONE);

        SUtils.setPicResource(ivAvatar, R.drawable.star_index_avatar);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        if (cbContainer != null) {
            // Turns every 3000 ms; paired with stopTurning in onPause so the carousel does not run
            // while the fragment is paused.
            cbContainer.startTurning(3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        if (cbContainer != null) {
            cbContainer.stopTurning();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_fun2;
    }

    /**
     * The click is wired by the binding class; the analytics event is sent before the login check,
     * and the web page opens only when BaseUtils.jumpToLogin returns false.
     */
    @OnClick(R.id.rl_star_index)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_star_index: {//星指数
                CUtils.onClick("HomePage_fun_star_index_Home", HxqUser.USER_ID);
                if (!BaseUtils.jumpToLogin(context)) {
                    JumpTo.getInstance().commonJump(context, WebActivity.class, ShareModule.INDEX_STOCK);
                }
            }
            break;
        }
    }


    @Override
    public void scrollToTop() {
        // Acts only when the header is scrolled; if the header is at the top, scrolled sub-lists
        // are left as they are.
        if (hlParent != null && hlParent.getScrollY() > 0) {
            hlParent.scrollTo(0, 0);
            // The cast holds because initView fills the list only with FunSubFragment instances.
            for (Fragment f : fragments) {
                ((FunSubFragment) f).scrollToTop();
            }
        }
    }
}
