/*
 * Hosts two message tabs, system messages and chat, in a view pager under a sliding tab strip.
 * initData builds two parallel lists, fragments and tab views, both in the order system then chat.
 * It hands both lists to the pager adapter, keeps every page alive offscreen and then attaches the
 * strip. Selecting the chat tab logs a click event. showTabIndicate toggles a tab's indicator by
 * the same index, and the load hooks do nothing here.
 */
package com.fx.hxq.ui.mine.message;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.mine.fragments.ChatMessageFragment;
import com.fx.hxq.ui.mine.fragments.SystemMessageFragment;
import com.fx.hxq.view.HXQPagerTabView;
import com.fx.hxq.view.VFragmentPagerAdapter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 * <p/>
 * 系统消息 聊天
 */
public class MessageCenterActivity extends BaseFragmentActivity {
    @BindView(R.id.pagerStrip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.viewPager)
    CustomerViewPager viewPager;

    @Override
    protected void loadData() {

    }

    @Override
    protected void finishLoad() {

    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {

    }

    /**
     * Filled in initData; index 0 is the system tab and index 1 is the chat tab, the same order as
     * the fragment list.
     */
    private List<HXQPagerTabView> mTabViews;


    @Override
    protected int setTitleId() {
        return R.string.title_message_list;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_message_center;
    }


    @Override
    protected void initData() {
        pagerStrip.setPadding(0, 15, 0, 15);
        // This first tab width applies only until the width is set again below, after the pager is
        // attached.
        pagerStrip.setTabWidth(SUtils.getSWidth(this, 15));

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SystemMessageFragment());
        fragments.add(new ChatMessageFragment());

        mTabViews = new ArrayList<>();
        mTabViews.add(new HXQPagerTabView(context, getString(R.string.title_system)));
        mTabViews.add(new HXQPagerTabView(context, getString(R.string.title_chat)));

        VFragmentPagerAdapter adapter = new VFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTabViews);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both fragments alive while the other tab is
        // shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);

        pagerStrip.setViewPager(viewPager);
        // This second call replaces the width set before the pager was attached.
        pagerStrip.setTabWidth(SUtils.getDip(context, 52));
        pagerStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 1 is the chat tab because ChatMessageFragment was added second.
                if (position == 1) {
                    //聊天Tab
                    CUtils.onClick("message_center_chat_tab");
                }
            }
        });

    }

    /**
     * index must be 0 or 1; any other value throws IndexOutOfBoundsException, and a call before
     * initData hits a null list.
     */
    public void showTabIndicate(int index, boolean isShow) {
        mTabViews.get(index).setShowIndicate(isShow);
    }
}
