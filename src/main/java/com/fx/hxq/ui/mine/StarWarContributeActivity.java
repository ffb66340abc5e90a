/*
 * Shows four StarWarContributeFragment pages under a tab strip, one for each title in initData.
 * The two view fields are filled by StarWarContributeActivity_ViewBinding, and initData needs both
 * of them to be non-null. The other lifecycle hooks are empty.
 */
package com.fx.hxq.ui.mine;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.mine.fragments.StarWarContributeFragment;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class StarWarContributeActivity extends BaseFragmentActivity {
    @BindView(R.id.pagerStrip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.viewPager)
    CustomerViewPager viewPager;
    @Override
    protected int setTitleId() {
        return R.string.title_star_war_contribute;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_star_war_contribute;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void finishLoad() {

    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    @Override
    protected void initData() {
        // The padding is in pixels, 15 above and 15 below the tab text.
        pagerStrip.setPadding(0,15,0,15);
        pagerStrip.setTabWidth(SUtils.getSWidth(this,15));
        String[] titles = new String[]{getString(R.string.title_generate_star_war),getString(R.string.title_auditing), getString(R.string.title_wait_accept),getString(R.string.title_invalidate)};
        List<Fragment> fragmentList = new ArrayList<>();
        // i runs from 0 to 3 and is passed as the fragment's type, so the fragment at index i
        // lines up with titles[i].
        for (short i=0;i<titles.length;i++){
            fragmentList.add(StarWarContributeFragment.newInstance(i));
        }
        SFragmentPagerAdapter pagerAdapter = new SFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so all four fragments stay in memory.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setCurrentItem(0);
        // The strip is attached after the adapter is set, so it can read the page count and titles
        // from the pager.
        pagerStrip.setViewPager(viewPager);
    }
}
