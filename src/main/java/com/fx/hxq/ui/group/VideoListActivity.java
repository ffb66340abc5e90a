/*
 * Hosts three video list pages in a swipeable pager, with a tab strip placed inside the title bar.
 * initData builds the strip and attaches it to rlTitle with 50 dp side margins. It then creates
 * one VideoListFragment per tab and links the strip to the pager. Selecting a tab reports a click
 * event for that channel through CUtils. The activity sends no requests of its own, so its data
 * callbacks are empty.
 */
package com.fx.hxq.ui.group;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.group.fragments.VideoListFragment;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseFragmentActivity{
    @BindView(R.id.viewpager)
    CustomerViewPager viewPager;

    private PagerSlidingTabStrip tabStrip;

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initData() {
        // The strip is created in code and fills the title bar apart from the two 50 dp side
        // margins.
        tabStrip = new PagerSlidingTabStrip(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = SUtils.getDip(context, 50);
        layoutParams.rightMargin = SUtils.getDip(context, 50);
        tabStrip.setLayoutParams(layoutParams);
        rlTitle.addView(tabStrip);

        tabStrip.setTextSize(14);
        tabStrip.setTextColor(context.getResources().getColor(R.color.red_f9));
        // Style 1 is Typeface.BOLD; the transparent indicator means only the text colors mark the
        // selected tab.
        tabStrip.setTypeface(Typeface.DEFAULT, 1);
        tabStrip.setAssitTextColor(context.getResources().getColor(R.color.grey_33));
        tabStrip.setIndicatorColor(Color.TRANSPARENT);

        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 2 follow the order of titles and fragments below; any other
                // position sends no event.
                if (position == 0) {
                    CUtils.onClick("VideoHP_ChannelAll", HxqUser.USER_ID);
                } else if (position == 1) {
                    CUtils.onClick("VideoHP_ChannelIdol", HxqUser.USER_ID);
                } else if (position == 2) {
                    CUtils.onClick("VideoHP_ChannelFans", HxqUser.USER_ID);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Titles and fragments must stay in the same order, since the adapter pairs them by index.
        String[] titles = new String[] {"全部", "明星来了", "粉丝发现"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(VideoListFragment.create(-1));    //全部
        fragments.add(VideoListFragment.create(14));    //明星来了
        fragments.add(VideoListFragment.create(15));    //粉丝发现
        viewPager.setAdapter(new SFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // With three pages the limit is 2, which keeps both neighbours of any page alive, so all
        // three pages stay loaded.
        viewPager.setOffscreenPageLimit(titles.length - 1);
        // Linked last, once the pager already has its adapter and titles.
        tabStrip.setViewPager(viewPager);
    }

    /**
     * Empty: this activity sends no requests, so there is nothing to load, finish or deal with.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void finishLoad() {

    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }
}
