/*
 * Shows the user's points history as three tabs (all, income and expense), with a tip dialog
 * explaining the points. It has the same structure as the voucher screen: findById binds the views
 * and the first-open tip, then init builds the pages through IntegralFragment.create and attaches
 * them to the pager and tab strip. The activity's own load and result hooks are empty, because
 * every page requests its own data.
 */
package com.fx.hxq.ui.mine.coin;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseFragmentActivity {
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private CustomerViewPager mPageVp;

    /**
     * Nothing is loaded here, because each IntegralFragment fetches its own list.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void finishLoad() {

    }

    @Override
    protected void dealDatas(int requstCode, Object obj) {
    }

    @Override
    protected int setTitleId() {
        return R.string.coin_integral_detail;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_star_wars_list;
    }

    PagerSlidingTabStrip pagerSlidingTabStrip;

    @Override
    protected void initData() {
        findById();
        init();
    }

    private void findById() {
        mPageVp = (CustomerViewPager) findViewById(R.id.viewpager);
        pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pagerStrip);
        pagerSlidingTabStrip.setTextColor(context.getResources().getColor(R.color.red_d4));
        pagerSlidingTabStrip.setPadding(0, 15, 0, 15);
        // This width of 150 is temporary: init sets the tab width again to 40 after the pager is
        // attached, so the later value is the one that applies.
        pagerSlidingTabStrip.setTabWidth(SUtils.getSWidth(this, 150));
        Button btnRight = (Button) findViewById(R.id.btn_right);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("");
        btnRight.setBackgroundResource(R.drawable.mingxi_icon_shuoming);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog();
                CUtils.onClick("tip_integral");
            }
        });
        // This screen uses its own flag key, separate from the voucher screen, so each tip is
        // shown automatically once.
        if(!SUtils.getBooleanData(context, "isOpenTipIntegral")){
            SUtils.saveBooleanData(context, "isOpenTipIntegral", true);
            showTipDialog();
        }
    }

    private void init() {
        // Page position and type value differ. Position 0 is TYPE_ALL (2), position 1 is
        // TYPE_INCOME (0) and position 2 is TYPE_DISBURCE (1). The titles below follow the same
        // page order.
        IntegralFragment all = IntegralFragment.create(IntegralFragment.TYPE_ALL);
        IntegralFragment income = IntegralFragment.create(IntegralFragment.TYPE_INCOME);
        IntegralFragment disburce = IntegralFragment.create(IntegralFragment.TYPE_DISBURCE);

        mFragmentList.add(all);
        mFragmentList.add(income);
        mFragmentList.add(disburce);

        String[] titleList = {getString(R.string.title_all), getString(R.string.title_income),
                getString(R.string.title_disburce)};
        SFragmentPagerAdapter mRadioGroupPagerAdapter = new SFragmentPagerAdapter(getSupportFragmentManager(),
                mFragmentList, titleList);
        mPageVp.setAdapter(mRadioGroupPagerAdapter);
        pagerSlidingTabStrip.setViewPager(mPageVp);
        // This value of 40 replaces the width set in findById, because it is applied last.
        pagerSlidingTabStrip.setTabWidth(SUtils.getSWidth(this, 40));
        mPageVp.setOffscreenPageLimit(3);
        mPageVp.setCurrentItem(0);
    }

    private void showTipDialog() {
        BaseUtils.showKnowDialog(context, "", "积分通过‘充值兑换’和‘邀请好友’获得，可用于应援爱豆、购买商品、交易星指数~");
    }
}
