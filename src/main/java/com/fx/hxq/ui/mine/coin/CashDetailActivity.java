/*
 * Shows the user's point-voucher history as two swipeable tabs, plus an explanatory tip dialog.
 * initData first binds the pager, the tab strip and the title-bar help button, then builds one
 * CashFragment per tab and connects the tab strip to the pager. Each page fragment loads its own
 * list, so the activity makes no request of its own. The tip opens automatically only while a
 * stored boolean flag is unset; after that it opens only from the help button.
 */
package com.fx.hxq.ui.mine.coin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class CashDetailActivity extends BaseFragmentActivity {
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private CustomerViewPager mPageVp;

    /**
     * These three hooks are left empty because the data requests and result handling all happen
     * inside each CashFragment page.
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
        return R.string.coin_cash_detail;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_star_wars_list;
    }

    PagerSlidingTabStrip pagerSlidingTabStrip;

    /**
     * findById must run before init, because init uses mPageVp and pagerSlidingTabStrip, which are
     * null until findById assigns them.
     */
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
        pagerSlidingTabStrip.setTabWidth(SUtils.getSWidth(this, 150));
        Button btnRight = (Button) findViewById(R.id.btn_right);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("");
        btnRight.setBackgroundResource(R.drawable.mingxi_icon_shuoming);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog();
                CUtils.onClick("tip_cash");
            }
        });
        // The flag is saved before the dialog is shown, so the automatic tip appears once for as
        // long as the stored value lasts.
        if (!SUtils.getBooleanData(context, "isOpenTipCash")) {
            SUtils.saveBooleanData(context, "isOpenTipCash", true);
            showTipDialog();
        }

    }

    private void init() {
        // Pages are created for i = 0 and i = 1, and i is passed as the fragment's type. Page 0
        // therefore requests type 0 under the first title, and page 1 requests type 1 under the
        // second.
        for (int i = 0; i < 2; i++) {
            CashFragment openResultFragment = new CashFragment();
            Bundle b = new Bundle();
            b.putInt(JumpTo.TYPE_INT, i);
            openResultFragment.setArguments(b);
            mFragmentList.add(openResultFragment);
        }
        String[] titleList = {"收入", "支出"};
        SFragmentPagerAdapter mRadioGroupPagerAdapter = new SFragmentPagerAdapter(getSupportFragmentManager(),
                mFragmentList, titleList);
        mPageVp.setAdapter(mRadioGroupPagerAdapter);
        pagerSlidingTabStrip.setViewPager(mPageVp);
        // A limit of 3 is more than the two pages, so both fragments stay alive and keep their
        // loaded lists when the user switches tabs.
        mPageVp.setOffscreenPageLimit(3);
        mPageVp.setCurrentItem(0);
    }

    private void showTipDialog() {
        BaseUtils.showKnowDialog(context, "", "点券通过‘我的任务’和‘签到’获得，可在商城点券专区兑换礼品~");
    }

}
