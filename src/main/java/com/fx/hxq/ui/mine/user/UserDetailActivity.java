/*
 * Shows a user's profile as four tabbed fragments (groups, album, topics, footsteps) under a
 * scrollable header, all built once by initUserFragmentPager. curPosition, updated by the tab
 * listener, decides which fragment refresh() reloads, while onMsgReceiver routes each message type
 * to the fragment it concerns. Album picker results go straight to the album fragment. The
 * fragment fields stay null until the pager is built, which is why most callers check them first.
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
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.PagerSlidingTabStrip;
import com.talrarel.helper.view.ScrollableHelper;
import com.talrarel.helper.view.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

public class UserDetailActivity extends UserDetailBaseActivity {

	UserAlbumFragment albumFragment;
	UserGroupFragment groupFragment;
	UserFootstepFragment footstepFragment;
	UserTopicFragment sceneFragment;
	SFragmentPagerAdapter pagerAdapter;
	
	@Override
	protected void refresh() {
		super.refresh();
		loadData();
		// curPosition follows fragmentList order (0 group, 1 album, 2 topic, 3 footstep), so only
		// the tab on screen reloads its data.
		switch (curPosition) {
		case 0:
			if(groupFragment!=null){
				groupFragment.loadData();
			}
			break;
		case 1:
			if(albumFragment!=null){
				albumFragment.loadData();
			}
			break;
		case 2:
            if(sceneFragment!=null){
                sceneFragment.refreshData();
			}
			break;
		case 3:
            if(footstepFragment!=null){
                footstepFragment.loadData();
            }
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onMsgReceiver(int type, Intent intent) {
		super.onMsgReceiver(type, intent);
		switch (type) {
		case 0:
			// Type 0 reloads the header and groups only when the profile shown belongs to the
			// logged-in user.
			if(HxqUser.USER_ID == userID) {
				loadData();
				if(groupFragment!=null){
					groupFragment.loadData();
				}
			}
			break;
		case 1:
			if(albumFragment != null)
				albumFragment.notifyData((ImageItem)intent.getSerializableExtra(JumpTo.TYPE_OBJECT));
			break;
		case 2:
			if(albumFragment != null)
				albumFragment.afterDelete((List)intent.getSerializableExtra(JumpTo.TYPE_OBJECT));
			break;
		case 3:
			// Type 3 carries the list position and the new like state; missing extras fall back to
			// position 0 and false.
			int fromPositon = intent.getIntExtra(JumpTo.TYPE_INT, 0);
			boolean laud = intent.getBooleanExtra(JumpTo.TYPE_BOOLEAN, false);
			if(sceneFragment != null)
				sceneFragment.refreshAfterLike(fromPositon, laud);
			break;
        case 4:
            if(groupFragment!=null)
                groupFragment.loadData();
            break;
		default:
			break;
		}
	}
	
	@Override
	public void initUserFragmentPager(ViewPager mViewPager, PagerSlidingTabStrip tab, final ScrollableLayout mScrollLayout) {
		// For fansGroup profiles this activity hands off through jumpToUser and finishes, so no
		// fragments are created here.
		if(fansGroup){
			BaseUtils.jumpToUser(context, true, userID);
			finish();
		}else{
			// Guards against rebuilding the fragments on a repeat call; the tab setup after this
			// block still runs every time.
			if(pagerAdapter == null){
				albumFragment = new UserAlbumFragment();
				groupFragment = new UserGroupFragment();
				// One Bundle is shared by all four fragments, carrying userID and more_data set to
				// false.
				Bundle bundle = new Bundle();
				bundle.putLong(JumpTo.TYPE_LONG, userID);
				bundle.putBoolean("more_data", false);
				groupFragment.setArguments(bundle);
				albumFragment.setArguments(bundle);

				sceneFragment = new UserTopicFragment();

				sceneFragment.setArguments(bundle);
                footstepFragment = new UserFootstepFragment();
                footstepFragment.setArguments(bundle);

				final ArrayList<Fragment> fragmentList = new ArrayList<>();
				fragmentList.add(groupFragment);
				fragmentList.add(albumFragment);
				fragmentList.add(sceneFragment);
				fragmentList.add(footstepFragment);

                // A limit of 4 keeps every tab's fragment alive, so refresh and message handling
                // can reach any of them.
                mViewPager.setOffscreenPageLimit(4);
				String[] titleList = { "圈子","相册","话题","足迹"};
				pagerAdapter = new SFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
				mViewPager.setAdapter(pagerAdapter);

				// The header scroll follows the first tab's list until a page change; each
				// fragment must implement ScrollableContainer or this cast throws.
				mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(0));

				// click statistics keys, one per tab
				final String[] clickMars = new String[]{
						"mine_detail_group",
						"mine_detail_album",
						"mine_detail_scene",
						"mine_detail_footstep"
				};

				tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					@Override
					public void onPageSelected(int page) {
						Log.e("onPageSelected","page:"+page);
						// page indexes clickMars directly, so the array must stay in the same
						// order and length as fragmentList.
						CUtils.onClick(clickMars[page]);
						curPosition = page;
						mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(page));
					}

					@Override
					public void onPageScrollStateChanged(int arg0) {
					}
				});
			}
			tab.setTabWithAndHeight(80, 35, 5);
			tab.setTabWidth(SUtils.getSWidth(this, 70));
			tab.setViewPager(mViewPager);
		}

	}

	@Override
	protected void onAlbumReturn(List<ImageItem> arrayList) {
		// Relies on initUserFragmentPager having already created albumFragment.
		albumFragment.onAlbumResult(arrayList);
	}

}
