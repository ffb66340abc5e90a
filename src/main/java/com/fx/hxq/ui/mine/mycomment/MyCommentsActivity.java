/*
 * Shows a two-tab comment screen, with one MyCommentsFragment per tab that learns its tab index
 * from its arguments. initData clears the unread-comment flag, then finds the pager and tab strip
 * before init builds the pages, because init uses both views. The three data callbacks are empty,
 * since each fragment requests its own list.
 */
package com.fx.hxq.ui.mine.mycomment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyCommentsActivity extends BaseFragmentActivity {

    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private CustomerViewPager mPageVp;
    PagerSlidingTabStrip pagerSlidingTabStrip;


    @Override
    protected void loadData() {

    }

    @Override
    protected void finishLoad() {

    }

    @Override
    protected void dealDatas(int requst, Object obj) {

    }

    @Override
    protected int setTitleId() {
        return R.string.comment_center;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_star_wars_list;
    }

    @Override
    protected void initData() {
        // HAS_COMMENT_MSG is a static flag, reset as soon as this screen opens.
        HxqUser.HAS_COMMENT_MSG = false;
        findById();
        init();
    }

    private void findById() {
        mPageVp = (CustomerViewPager) findViewById(R.id.viewpager);
        pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pagerStrip);
        pagerSlidingTabStrip.setTextColor(context.getResources().getColor(R.color.red_d4));

        pagerSlidingTabStrip.setPadding(0, 15, 0, 15);

        // The tab width is scaled from 150 through SUtils.getSWidth.
        pagerSlidingTabStrip.setTabWidth(SUtils.getSWidth(this, 150));
    }

    private void init() {
        MyCommentsFragment openResultFragment;
        for (int i = 0; i < 2; i++) {
            openResultFragment = new MyCommentsFragment();
            Bundle bundle = new Bundle();
            // The index i (0 or 1) becomes the fragment's styleType. Index 0 requests MY_COMMENTS
            // and index 1 requests COMMNET_TOME, in the same order as the titles below.
            bundle.putInt(JumpTo.TYPE_INT, i);
            openResultFragment.setArguments(bundle);
            mFragmentList.add(openResultFragment);
        }

        String[] titleList = new String[]{"我的评论", "评论我的"};
        SFragmentPagerAdapter f = new SFragmentPagerAdapter(
                getSupportFragmentManager(), mFragmentList, titleList);
        mPageVp.setAdapter(f);
        // The pager's adapter has to be set before the strip is attached, because the strip builds
        // its tabs from that adapter.
        pagerSlidingTabStrip.setViewPager(mPageVp);
        // A limit of 3 exceeds the two pages, so both fragments stay alive and keep their loaded
        // lists while the user switches tabs.
        mPageVp.setOffscreenPageLimit(3);
        mPageVp.setCurrentItem(0);
    }
}
