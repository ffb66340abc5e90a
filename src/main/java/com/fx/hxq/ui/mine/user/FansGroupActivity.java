/*
 * Shows a user's detail page with four tabs, savings, topics, activities and album, under the
 * header handled by UserDetailBaseActivity. initFragmentPager builds the four fragments once,
 * gives them all one Bundle with the user id, and tracks the selected tab in curPosition, which
 * refresh uses to reload only the visible tab. onMsgReceiver sends each message type to the
 * fragment it affects, and returnName and onAlbumReturn pass header and album-picker results on to
 * the savings and album tabs.
 */
package com.fx.hxq.ui.mine.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.mine.fragments.BlueMovementFragment;
import com.fx.hxq.ui.mine.fragments.BlueSavingFragment;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.ScrollableHelper;
import com.talrarel.helper.view.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

public class FansGroupActivity extends UserDetailBaseActivity {

    @Override
    public void refresh() {
        super.refresh();
        loadData();
        // Positions follow fragmentList: 0 savings and 1 topics use refreshData, while 2
        // activities and 3 album use loadData.
        switch (curPosition) {
            case 0:
                blueSavingFragment.refreshData();
                break;
            case 1:
                sceneFragment.refreshData();
                break;
            case 2:
                blueFragment.loadData();
                break;
            case 3:
                albumFragment.loadData();
                break;
        }
    }

    @Override
    protected void onMsgReceiver(int type, Intent intent) {
        super.onMsgReceiver(type, intent);
        switch (type) {
            case 0:
                // The header and savings tab are only reloaded when the page belongs to the
                // signed-in user.
                if (HxqUser.USER_ID == userID) {
                    loadData();
                    if (blueSavingFragment != null) {
                        blueSavingFragment.loadData();
                    }
                }
                break;
            case 1:
                // Type 1 carries one ImageItem to merge into the album; type 2 carries the list of
                // deleted items.
                albumFragment.notifyData((ImageItem) intent.getSerializableExtra(JumpTo.TYPE_OBJECT));
                break;
            case 2:
                albumFragment.afterDelete((List<ImageItem>) intent.getSerializableExtra(JumpTo.TYPE_OBJECT));
                break;
            case 3:
                // Missing extras fall back to topic 0 and not liked.
                int topicNo = intent.getIntExtra(JumpTo.TYPE_INT, 0);
                boolean isLike = intent.getBooleanExtra(JumpTo.TYPE_BOOLEAN, false);
                if (sceneFragment != null) {
                    sceneFragment.refreshAfterLike(topicNo, isLike);
                }
                break;
            case 4:
                if (blueSavingFragment != null) {
                    blueSavingFragment.loadData();
                }
                break;
        }
    }

    UserAlbumFragment albumFragment;
    BlueMovementFragment blueFragment;
    UserTopicFragment sceneFragment;
    BlueSavingFragment blueSavingFragment;
    @Override
    protected void returnName(String name) {
        super.returnName(name);
        // The savings tab also shows the user's name, so the name from the header request is
        // forwarded once that tab exists.
        if (blueSavingFragment != null) {
            blueSavingFragment.setUserName(name);
        }
    }

    SFragmentPagerAdapter pagerAdapter;

    @Override
    public void initFragmentPager(final ViewPager viewPager, PagerSlidingTabStrip pagerSlidingTabStrip, final ScrollableLayout mScrollLayout) {
        // The adapter doubles as an "already built" flag, so repeated calls reuse the fragments
        // and listener and only reapply the tab strip settings below.
        if (pagerAdapter == null) {
            albumFragment = new UserAlbumFragment();
            blueSavingFragment = new BlueSavingFragment();
            // One Bundle instance carries the user id to all four fragments, with "more_data" set
            // to false.
            Bundle bundle = new Bundle();
            bundle.putLong(JumpTo.TYPE_LONG, userID);
            bundle.putBoolean("more_data", false);
            blueSavingFragment.setArguments(bundle);
            albumFragment.setArguments(bundle);
            sceneFragment = new UserTopicFragment();
            sceneFragment.setArguments(bundle);
            blueFragment = new BlueMovementFragment();
            blueFragment.setArguments(bundle);
            final ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
            // List order fixes the page positions: savings 0, topics 1, activities 2, album 3,
            // matching titleList, the refresh switch and clickMars.
            fragmentList.add(blueSavingFragment);
            fragmentList.add(sceneFragment);
            fragmentList.add(blueFragment);
            fragmentList.add(albumFragment);
            // With four pages this keeps every tab alive, so switching never rebuilds a list.
            viewPager.setOffscreenPageLimit(4);
            String[] titleList = {"储蓄", "话题", "活动", "相册"};
            pagerAdapter = new SFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
            viewPager.setAdapter(pagerAdapter);
            // Page 0 is set by hand because onPageSelected does not fire for the initial page.
            mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(0));
            final String[] clickMars = {"mine_detail_group", "mine_detail_scene", "mine_detail_footstep", "mine_detail_album"};
            pagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    Log.e("onPageSelected", "page:" + position);
                    CUtils.onClick(clickMars[position]);
                    // Stored so refresh and the scroll layout act on the tab now on screen.
                    curPosition = position;
                    mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        pagerSlidingTabStrip.setTabWithAndHeight(80, 35, 5);
        pagerSlidingTabStrip.setTabWidth(SUtils.getSWidth(this, 70));
        pagerSlidingTabStrip.setViewPager(viewPager);
    }

    @Override
    protected void onAlbumReturn(List<ImageItem> arrayList) {
        // Passes images picked in the album flow straight to the album tab.
        albumFragment.onAlbumResult(arrayList);
    }
}
