/*
 * Runs the shop home screen: a pull-to-refresh header with an ad banner and an orders button,
 * above a tab strip and pager holding four ShopSubFragment lists. A pull-down or loadData fetches
 * the banner, the order-change count when logged in, and the first page of the visible tab.
 * Results come back through dealDatas by request type, and each sub-list calls finishRefresh to
 * end the spinner. Login and logout broadcasts update the order badge, and the banner auto-turns
 * only between onResume and onPause.
 */
package com.fx.hxq.ui.shop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.base.BaseMainFragment;
import com.fx.hxq.ui.helper.BannerHelper;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.helper.MainTitleHelper;
import com.fx.hxq.ui.home.HomeBannerHolder;
import com.fx.hxq.ui.home.bean.ADResp;
import com.fx.hxq.ui.home.bean.BannerInfo;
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
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.TipTextView;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseMainFragment implements View.OnClickListener {
    @BindView(R.id.v_title)
    View vTitle;
    @BindView(R.id.ml_parent)
    MaterialRefreshLayout mlParent;
    @BindView(R.id.hl_parent)
    HeaderFoldedLayout hlParent;
    @BindView(R.id.cb_container)
    ConvenientBanner cbContainer;
    @BindView(R.id.tv_my_order)
    TipTextView tvMyOrder;
    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.view_pager)
    CustomerViewPager viewPager;

    /**
     * 广告banner标记
     */
    private static final short REQUEST_BANNER = 0x0;
    /**
     * Request types are used as switch keys in dealDatas to tell the banner response from the
     * order-count response.
     */
    private static final short REQUEST_ORDER_CHANGE_COUNT = 0x1;

    /**
     * Replaced on each banner response; the item click handler indexes into it by the clicked
     * position.
     */
    private List<BannerInfo> mBannerInfos;
    /**
     * Holds exactly four ShopSubFragment pages in tab order; loadData and scrollToTop cast every
     * entry to ShopSubFragment.
     */
    private List<Fragment> fragments;
    private MainTitleHelper mMainTitleHelper;

    @Override
    protected void initView(View view) {
        // Subscribes to these four actions so onMsgReceiver can switch on them.
        initBroadcast("LOGIN", "LOGOUT", "SHOW_GIF_TIP", "HIDE_GIF_TIP");
        mMainTitleHelper = new MainTitleHelper(getActivity(), vTitle,1);
        // Only pull-down is enabled; paging through more goods is left to each sub-list.
        mlParent.setPullUpRefreshable(false);
        mlParent.setRefreshView(hlParent);
        mlParent.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadData();
            }
        });
        hlParent.setBottomAutoFill(true);

        ViewGroup.LayoutParams param = cbContainer.getLayoutParams();
        // Banner height is 0.52 of the screen width minus a 30-dip margin; with a 1080 px screen
        // and getDip giving 90, it is (1080 - 90) * 0.52 = 514.8, truncated to 514.
        param.height = (int) ((SUtils.screenWidth - SUtils.getDip(
                context, 30)) * 0.52);

        cbContainer.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                BannerInfo banner = mBannerInfos.get(position);
                // Logs the click with the banner id, then BannerHelper acts on the clicked banner.
                CUtils.onClick("Ad_MallHP_banner",banner.getId());
                new BannerHelper(context, banner).handle();
            }
        });

        tvMyOrder.setOnClickListener(this);

        tabStrip.setGravity(Gravity.LEFT);
        tabStrip.setTabPaddingLeft(0);
        tabStrip.setTabPaddingRight(SUtils.getDip(context, 20));
        tabStrip.setShouldExpand(false);
        tabStrip.setTextSize(14);
        tabStrip.setTextColor(context.getResources().getColor(R.color.red_f9));
        tabStrip.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tabStrip.setAssitTextColor(context.getResources().getColor(R.color.grey_33));
        tabStrip.setIndicatorColor(Color.TRANSPARENT);
        tabStrip.setOnTabClickListener(new PagerSlidingTabStrip.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Maps tab positions 0 to 3 to analytics events; any other position logs nothing.
                switch (position) {
                    case 0:
                        CUtils.onClick("MallHP_Goods");
                        break;
                    case 1:
                        CUtils.onClick("MallHP_Tickets");
                        break;
                    case 2:
                        CUtils.onClick("MallHP_Bespoke");
                        break;
                    case 3:
                        CUtils.onClick("MallHP_Coupons");
                        break;
                    default:
                        break;
                }
            }
        });

        String[] titles = {"商品","票务","定制","点券专区"};
        fragments = new ArrayList<>();
        // The short argument 1 to 4 becomes the sub-fragment's showType sent with its goods
        // request, one per tab title.
        fragments.add(create(ShopSubFragment.class,(short) 1));
        fragments.add(create(ShopSubFragment.class,(short) 2));
        fragments.add(create(ShopSubFragment.class,(short) 3));
        fragments.add(create(ShopSubFragment.class,(short) 4));
        SFragmentPagerAdapter adapter = new SFragmentPagerAdapter(
                getChildFragmentManager(), fragments, titles);
        // A limit of size minus one, here 3, keeps all four pages alive, so switching tabs does
        // not rebuild a list and loadData can always fetch the current page's fragment.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(adapter);

        tabStrip.setViewPager(viewPager);
    }

    @Override
    protected void onMsgReceiver(int type,Intent intent) {
        super.onMsgReceiver(type,intent);
        // LOGIN fetches the fresh count, while LOGOUT clears the badge locally without a request.
        switch (intent.getAction()){
            case "LOGIN":
                requestOrderChangeCount();
                break;
            case "LOGOUT":
                refreshOrderChangeTip(0);
                break;
            case "SHOW_GIF_TIP":
                if (mMainTitleHelper!=null)
                    mMainTitleHelper.showRedDot(true);
                break;
            case "HIDE_GIF_TIP":
                if (mMainTitleHelper!=null)
                    mMainTitleHelper.showRedDot(false);
                break;
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Logs the mall start event only when the base class's isFirstLoadData flag is false.
        if (!isFirstLoadData)
            CUtils.onClick("MallHP_start",HxqUser.USER_ID);
    }

    @Override
    public void loadData() {
        requestBanner();
        if (HxqUser.isLogin()) {
            requestOrderChangeCount();
        }
        if (fragments != null) {
            // Only the visible tab reloads; resetting pageIndex to 0 makes it fetch the first page
            // again instead of the next one.
            ShopSubFragment fragment = (ShopSubFragment) fragments.get(viewPager.getCurrentPosition());
            fragment.pageIndex = 0;
            fragment.loadData();
        }
    }

    public void finishRefresh() {
        // Called by sub-fragments after their data or error arrives, so the pull-down spinner ends
        // once the tab's list responds.
        mlParent.finishPullDownRefresh();
    }

    @Override
    public void scrollToTop() {
        // Does nothing when the header is already at the top; otherwise it resets the header and
        // then every tab list, not only the visible one.
        if (hlParent != null && hlParent.getScrollY() > 0) {
            hlParent.scrollTo(0, 0);
            for (Fragment f : fragments) {
                ShopSubFragment fragment = (ShopSubFragment) f;
                fragment.scrollToTop();
            }
        }
    }


    private boolean mFirstSetDot;

    private void requestBanner() {
        SummerParameter params = Const.getPostParameters();
        params.put("spaceId", 3);
        // Disabling the cache makes each refresh return the server's current ads.
        params.setDisableCache();
        params.putLog("商品广告轮播3");
        requestData(REQUEST_BANNER, 4000, ADResp.class, params, Server.AD_SHOW, true);
    }

    private void requestOrderChangeCount() {
        SummerParameter params = Const.getPostParameters();
        params.putLog("订单变更数");
        requestData(REQUEST_ORDER_CHANGE_COUNT, BaseResp.class, params, Server.ORDER_CHANGE_COUNT, true);
    }

    @Override
    protected void dealDatas(int requestType, Object result) {
        switch (requestType) {
            case REQUEST_BANNER:
                ADResp resp = (ADResp) result;
                // Saved before setPages so the click listener reads the same list the banner
                // shows.
                mBannerInfos = resp.getDatas().getAds();
                cbContainer.setPages(new CBViewHolderCreator() {

                    @Override
                    public Holder createHolder(int position) {
                        return new HomeBannerHolder();
                    }
                }, mBannerInfos);
                cbContainer.setTextPageIndicator(new int[]{R.drawable.so_white_oval, R.drawable.so_redd4_90});
                break;
            case REQUEST_ORDER_CHANGE_COUNT:
                BaseResp baseResp = (BaseResp) result;
                Object data = baseResp.getDatas();
                // Any data that is not an Integer leaves the count at 0, which hides the badge.
                int count = 0;
                if (data instanceof Integer) {
                    count = (int) data;
                }
                refreshOrderChangeTip(count);
                break;
        }

    }

    private void refreshOrderChangeTip(int count) {
        // A count of 3 shows "3" on the orders button and turns on the activity's order tip; zero
        // or less clears both.
        if (count > 0) {
            tvMyOrder.setTipText(Integer.toString(count));
            ((MainActivity) getActivity()).setOrderStatusTip(true);
        } else {
            tvMyOrder.setTipText("");
            ((MainActivity) getActivity()).setOrderStatusTip(false);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_shop;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cbContainer != null) {
            // Banner turning runs only while resumed and is stopped in onPause; the count is also
            // refreshed here, e.g. after returning from the orders screen.
            cbContainer.startTurning(3000);
        }
        if (HxqUser.isLogin()) {
            requestOrderChangeCount();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cbContainer != null) {
            cbContainer.stopTurning();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the orders button is registered with this listener, so every click is an orders
        // click; OrdersActivity opens only when jumpToLogin returns false.
        CUtils.onClick("MallHP_Orders",HxqUser.USER_ID);
        if (!BaseUtils.jumpToLogin(context))
            JumpTo.getInstance().commonJump(context, OrdersActivity.class);
    }


}
