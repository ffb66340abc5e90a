/*
 * Shows the user's submitted questions in three swipeable tabs: approved, under review and
 * rejected. Each tab is an AskHistoryFragment built from its tab index, the tab strip is bound to
 * the pager, and the opening tab is the index returned by JumpTo.getInteger.
 */
package com.fx.hxq.ui.ask;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class AskHistoryActivity extends BaseFragmentActivity {

    @BindView(R.id.pagerStrip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.viewPager)
    CustomerViewPager viewPager;

    @Override
    protected int setTitleId() {
        return R.string.title_my_question;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_star_war_contribute;
    }

    @Override
    protected void initData() {
        pagerStrip.setPadding(0, 15, 0, 15);
        pagerStrip.setTabWidth(SUtils.getSWidth(this, 15));
        String[] titles = new String[]{"审核通过", "审核中", "审核不通过"};
        List<Fragment> fragments = new ArrayList<>();
        // The loop index is passed as the tab index; AskHistoryFragment.newInstance turns it into
        // the server status.
        for (short i = 0; i < titles.length; i++) {
            Fragment fragment = AskHistoryFragment.newInstance(i);
            fragments.add(fragment);
        }
        SFragmentPagerAdapter adapter = new SFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // As many offscreen pages as tabs keeps all three fragments alive, so switching tabs does
        // not rebuild and reload them.
        viewPager.setOffscreenPageLimit(titles.length);
        pagerStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(JumpTo.getInteger(this));
    }

    /**
     * Left empty because each fragment requests its own list.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void finishLoad() {

    }

    @Override
    protected void dealDatas(int requestType, Object object) {

    }

}
