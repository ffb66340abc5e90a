/*
 * Two-tab screen for picking a friend to challenge. It reads a library and a bet passed in at
 * launch and builds two fragments, one listing the user's friends and one listing recommended
 * users. Each fragment gets that same library and bet, and both go into a tabbed view pager.
 * Finishing, loading and response handling are empty here because each fragment runs its own
 * requests.
 */
package com.fx.hxq.ui.ask;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class FriendsActivity extends BaseFragmentActivity {

    @BindView(R.id.pagerStrip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.viewPager)
    CustomerViewPager viewPager;
    /**
     * The library and bet are passed by the caller through JumpTo and forwarded unchanged to both
     * tab fragments.
     */
    private LibraryInfo mLibraryInfo;
    private int mBet;

    @Override
    protected int setTitleId() {
        return R.string.invate_friend;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_viewpager;
    }

    @Override
    protected void initData() {

        mLibraryInfo = (LibraryInfo) JumpTo.getObject(this);
        mBet = JumpTo.getInteger(this);

        pagerStrip.setPadding(0, 15, 0, 15);
        pagerStrip.setTabWidth(SUtils.getSWidth(this, 30));

        String[] titles = {getString(R.string.title_my_friend), getString(R.string.title_recommend_friend)};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PKMyFriendFragment().build(mLibraryInfo, mBet));
        fragments.add(new PKRecommendFriendFragment().build(mLibraryInfo, mBet));

        SFragmentPagerAdapter adapter = new SFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The limit equals the tab count (2), so neither fragment is destroyed when swiping
        // between the tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setCurrentItem(0);
        // The strip is attached last, once the pager already has its adapter and titles.
        pagerStrip.setViewPager(viewPager);
    }

    @Override
    protected void finishLoad() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void dealDatas(int requestType, Object obj) {

    }

}
