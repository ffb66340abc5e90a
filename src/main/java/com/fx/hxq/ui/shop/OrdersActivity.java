/*
 * Hosts the user's order list as two tabs in a pager: an All tab and an in-progress tab. Each tab
 * is an OrdersFragment that differs only in the boolean it is created with. The activity's own
 * load and result hooks are empty, because each fragment fetches and shows its own pages.
 */
package com.fx.hxq.ui.shop;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class OrdersActivity extends BaseFragmentActivity{
    @BindView(R.id.pagerStrip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.viewPager)
    CustomerViewPager viewPager;



    @Override
    protected int setTitleId() {
        return R.string.title_my_order;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_viewpager;
    }

    @Override
    protected void initData() {
        pagerStrip.setTextSize(14);
        pagerStrip.setTextColor(context.getResources().getColor(R.color.red_f9));
        pagerStrip.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        pagerStrip.setAssitTextColor(context.getResources().getColor(R.color.grey_33));
        pagerStrip.setIndicatorColor(Color.TRANSPARENT);
        // Titles pair with the fragments by index: All goes with true, and in-progress goes with
        // false.
        String[] names = new String[]{"全部", "交易中"};
        List<Fragment> fragments = new ArrayList<Fragment>();

        // The boolean becomes the fragment's mAll flag, which it sends inverted as the going
        // filter.
        fragments.add(OrdersFragment.create(OrdersFragment.class, true));
        fragments.add(OrdersFragment.create(OrdersFragment.class, false));

        SFragmentPagerAdapter adapter = new SFragmentPagerAdapter(getSupportFragmentManager(), fragments, names);
        viewPager.setAdapter(adapter);
        pagerStrip.setViewPager(viewPager);
    }

    /**
     * Left empty because each tab's fragment issues its own requests.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void dealDatas(int requestCode, Object result) {

    }

    @Override
    protected void finishLoad() {

    }
}
