/*
 * Lists star wars in two pager pages, "最新" and "最热". Each page is a StarwarsFragment told which
 * list to show by its index, passed under JumpTo.TYPE_INT. initData calls findById first, so the
 * tab strip is set up before init attaches it to the pager. Selecting a page records a click event
 * named after the list.
 */
package com.fx.hxq.ui.starwar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class StarwarsActivity extends BaseFragmentActivity {
    private CustomerViewPager mPageVp;
    PagerSlidingTabStrip pagerSlidingTabStrip;
    private List<Fragment> mFragmentList = new ArrayList<>();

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
        return R.string.title_star_wars;
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_star_wars_list;
    }

    @Override
    protected void initData() {
        findById();
        init();

    }

    private void findById() {
        mPageVp = (CustomerViewPager) findViewById(R.id.viewpager);
        pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pagerStrip);
        // Styles the tab strip and registers a page listener on it; this runs before setViewPager
        // in init.
        pagerSlidingTabStrip.setTextColor(context.getResources().getColor(R.color.red_d4));
        pagerSlidingTabStrip.setPadding(0,15,0,15);
        pagerSlidingTabStrip.setTabWidth(SUtils.getSWidth(this,150));
        pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 logs "starwar_new" and any other page logs "starwar_hot".
                if (position == 0) {
                    CUtils.onClick("starwar_new");
                } else {
                    CUtils.onClick("starwar_hot");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void init() {
        // Fragment i receives i as its type, so type 0 backs the first title and type 1 the
        // second.
        for (int i = 0; i < 2; i++) {
            StarwarsFragment openResultFragment = new StarwarsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(JumpTo.TYPE_INT, i);
            openResultFragment.setArguments(bundle);
            mFragmentList.add(openResultFragment);
        }
        // The titles follow the fragment order, so the first fragment is labelled "最新".
        String[] titleList = new String[]{"最新", "最热"};
        mPageVp.setAdapter(
                new SFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, titleList));
        pagerSlidingTabStrip.setViewPager(mPageVp);
        // A limit of 3 exceeds the two pages, so neither fragment is destroyed when switching
        // between them.
        mPageVp.setOffscreenPageLimit(3);
        mPageVp.setCurrentItem(0);
    }
}
