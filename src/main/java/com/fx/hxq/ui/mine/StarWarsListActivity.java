/*
 * Shows a star war list as three OpenResultFragment tabs with fixed titles. Each fragment gets its
 * type as an int argument under JumpTo.TYPE_INT. initData first finds and styles the views, then
 * builds the pages.
 */
package com.fx.hxq.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.mine.fragments.OpenResultFragment;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 星战列表
 * 
 */
public class StarWarsListActivity extends BaseFragmentActivity {
	private CustomerViewPager mPageVp; // 页面

	private List<Fragment> mFragmentList = new ArrayList<Fragment>(); // 页面
	PagerSlidingTabStrip pagerSlidingTabStrip; // 切换标签

	@Override
	protected int setTitleId() {
		return R.string.title_star_wars_list;
	}

	@Override
	protected int setContentView() {
		return R.layout.activity_star_wars_list;
	}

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
	protected void initData() {
		// init uses both views assigned in findById, so the order of these two calls matters.
		findById();

		init();
	}

	/**
	 * findViewById
	 */
	private void findById() {
		mPageVp = (CustomerViewPager) findViewById(R.id.viewpager);
		pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pagerStrip);
		pagerSlidingTabStrip.setTextColor(context.getResources().getColor(
				R.color.red_d4));
		// The padding is in pixels, 15 above and 15 below the tab text.
		pagerSlidingTabStrip.setPadding(0, 15, 0, 15);
		pagerSlidingTabStrip.setTabWidth(SUtils.getSWidth(this, 100));

	}

	/**
	 * 初始化
	 */
	private void init() {
		for (int i = 0; i < 3; i++) {
			OpenResultFragment openResultFragment = new OpenResultFragment();
			Bundle bundle = new Bundle();
			// The type is the index plus one, so page 0 carries 1, page 1 carries 2 and page 2
			// carries 3.
			bundle.putInt(JumpTo.TYPE_INT, i + 1);
			openResultFragment.setArguments(bundle);
			mFragmentList.add(openResultFragment);
		}
		// The titles are matched to the fragments by position, so this order must stay in step
		// with the loop above.
		String[] arr = new String[] { "星战中", "待判定", "已结束" };
		mPageVp.setAdapter(new SFragmentPagerAdapter(getSupportFragmentManager(),
				mFragmentList, arr));
		pagerSlidingTabStrip.setViewPager(mPageVp);
		// With three pages, a limit of 3 keeps all fragments alive while the user switches tabs.
		mPageVp.setOffscreenPageLimit(3);
		mPageVp.setCurrentItem(0);

	}
}
