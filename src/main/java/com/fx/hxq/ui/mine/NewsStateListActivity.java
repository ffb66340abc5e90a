/*
 * Shows the user's submitted news in three swipeable tabs (released, under review, not passed) and
 * keeps the counts in the last two tab titles current. initData registers a broadcast receiver,
 * binds views, builds the fragments and titles, then asks the server for the two counts. Each
 * count response comes back through dealDatas into notifyTitle, which rewrites an entry of
 * titleList. The pager adapter reads that same list, so the tab strip shows the new text after it
 * is told to refresh. Returning from the submit screen with result code 2, or receiving the
 * new-news broadcast, refreshes the review tab.
 */
package com.fx.hxq.ui.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.mine.bean.NewsStateInfo;
import com.fx.hxq.ui.mine.fragments.NewsAlreadyReleasedFragment;
import com.fx.hxq.ui.mine.fragments.NewsAuditFragment;
import com.fx.hxq.ui.mine.fragments.NewsNotPassedFragment;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.ReceiverUtils;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class NewsStateListActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	private CustomerViewPager mPageVp;
	PagerSlidingTabStrip pagerSlidingTabStrip;
	/**
	 * Page order here fixes the tab indexes used elsewhere: 0 released, 1 under review, 2 not
	 * passed.
	 */
	private List<Fragment> mFragmentList = new ArrayList<Fragment>();

	private NewsAlreadyReleasedFragment newsAlreadyReleasedFragment;
	private NewsAuditFragment newsAuditFragment;
	private NewsNotPassedFragment newsNotPassedFragment;

	private ImageView btn_press;
	private Button btn_right;

	public static final String NOITFY_NEW_NEWS = "NOITFY_NEW_NEWS";

	ReceiverUtils receiverUtils;

	/**
	 * The adapter keeps this same list instance, so notifyTitle's set calls change the titles it
	 * returns.
	 */
	List<String> titleList = new ArrayList<String>();

	public String xUserId = "";

	@Override
	public void loadData() {
		// Each request code doubles as the server "status" value, so these two calls fetch the
		// counts for tabs 1 and 3 respectively.
		getListCount(REQUEST_COUNT_CHECK);
		getListCount(REQUEST_COUNT_FAILURE);
	}

	@Override
	protected void finishLoad() {

	}

	@Override
	protected void dealDatas(int requstCode, Object object) {
		// Both count responses take the same path; the request code is passed on so notifyTitle
		// knows which tab to relabel.
		switch (requstCode) {
		case REQUEST_COUNT_CHECK:
			notifyTitle(object, requstCode);
			break;
		case REQUEST_COUNT_FAILURE:
			notifyTitle(object, requstCode);
			break;
		default:

			break;
		}
	}

	@Override
	protected int setTitleId() {
		return R.string.title_submit_news;
	}

	@Override
	protected int setContentView() {
		return R.layout.activity_news_state_list;
	}

	@Override
	protected void initData() {
		// init must run before loadData, because notifyTitle calls set(1) and set(2) on titleList,
		// which needs the three entries init adds.
		setReceiver();
		findById();
		init();
		loadData();
	}

	/**
	 * 绑定监听器
	 */
	private void setReceiver() {
		receiverUtils = new ReceiverUtils(this);
		receiverUtils.setActionsAndRegister(NOITFY_NEW_NEWS);
		receiverUtils
				.setOnReceiverListener(new ReceiverUtils.ReceiverListener() {
					public void doSomething(int i, Intent intent) {
						switch (i) {
						// Index 0 is the only action registered above, NOITFY_NEW_NEWS: it reloads
						// the review tab's list and its count.
						case 0:
							newsAuditFragment.sendOkRefresh();
							getListCount(REQUEST_COUNT_CHECK);
							break;

						default:
							break;
						}
					}
				});
	}

	/**
	 * 绑定id
	 */
	private void findById() {
		mPageVp = (CustomerViewPager) findViewById(R.id.viewpager);
		pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.pagerStrip);
		pagerSlidingTabStrip.setTextColor(context.getResources().getColor(
				R.color.red_d4));
		pagerSlidingTabStrip.setPadding(0, 15, 0, 15);
		pagerSlidingTabStrip.setTabWidth(SUtils.getSWidth(this, 40));
		btn_press = (ImageView) findViewById(R.id.btn_press);
		btn_press.setOnClickListener(this);
		btn_right = (Button) findViewById(R.id.btn_right);
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setText("投稿须知");
		btn_right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				startActivity(new Intent(context,SubmitNewsNoticeActivity.class));
			}
		});
	}

	/**
	 * The values 1 and 3 are sent as "status" and are also matched as literals in notifyTitle's
	 * switch.
	 */
	final int REQUEST_COUNT_CHECK = 1;
	final int REQUEST_COUNT_FAILURE = 3;

	/**
	 * 总数
	 * 
	 * @param requestCode
	 */
	public void getListCount(int requestCode) {
		Class<NewsStateInfo> cls = NewsStateInfo.class;
		SummerParameter parameter = Const.getPostParameters();
		parameter.put("status", requestCode);
		parameter.put("client", "app");
		parameter.putLog("获取稿子状态总数");
		requestData(requestCode, cls, parameter, Server.GET_NEWS_STATE_LIST,
				true);
	}

	/**
	 * 设置标头栏
	 * 
	 * @param obj
	 * @param status
	 */
	public void notifyTitle(Object obj, int status) {
		// Responses that are not a NewsStateInfo leave the titles unchanged.
		if (obj instanceof NewsStateInfo) {
			NewsStateInfo testInfo = (NewsStateInfo) obj;
			int i = testInfo.getCount();
			switch (status) {
			// Status 1 relabels tab index 1; for example, a count of 4 gives "审核中(4)", while a
			// count of 0 gives the bare title with no brackets.
			case 1:
				if (i == 0) {
					titleList.set(1, "审核中");
				} else {
					titleList.set(1, "审核中" + "(" + i + ")");
				}
				break;
			// Status 3 relabels tab index 2 in the same way.
			case 3:
				if (i == 0) {
					titleList.set(2, "未通过");
				} else {
					titleList.set(2, "未通过" + "(" + i + ")");
				}
				break;
			default:
				break;
			}
			pagerSlidingTabStrip.notifyDataSetChanged();
		}
	}

	/**
	 * 初始化控件
	 */

	private void init() {
		newsAlreadyReleasedFragment = new NewsAlreadyReleasedFragment();
		newsAuditFragment = new NewsAuditFragment();
		newsNotPassedFragment = new NewsNotPassedFragment();
		mFragmentList.add(newsAlreadyReleasedFragment);
		mFragmentList.add(newsAuditFragment);
		mFragmentList.add(newsNotPassedFragment);

		titleList.add("已发布");
		titleList.add("审核中");
		titleList.add("未通过");

		MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(
				getSupportFragmentManager(), mFragmentList, titleList);
		mPageVp.setAdapter(fragmentPagerAdapter);
		// With three pages, a limit of 3 keeps every other page alive on either side of the
		// current one, so no fragment is torn down while swiping.
		mPageVp.setOffscreenPageLimit(3);
		mPageVp.setCurrentItem(0);
		pagerSlidingTabStrip.setViewPager(mPageVp);
	}

	public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

		private List<Fragment> fragmentList;
		private List<String> titleList;

		public MyFragmentPagerAdapter(FragmentManager fm,
				List<Fragment> fragmentList, List<String> titleList) {
			super(fm);
			this.fragmentList = fragmentList;
			this.titleList = titleList;
		}

		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		public int getCount() {
			return fragmentList.size();
		}

		// 获得每个页面的标题
		@Override
		public CharSequence getPageTitle(int position) {
			return titleList.get(position);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiverUtils != null) {
			receiverUtils.unRegisterReceiver();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 comes back from the submit screen started in onClick; the review list is
		// refreshed and the pager moves to that tab.
		if (resultCode == 2) {
			newsAuditFragment.setSendNewsData();
			mPageVp.setCurrentItem(1);
		}
	}

	public void onClick(View v) {
		if (v == btn_press) {
			Intent intent = new Intent(context, SubmitNewsActivity.class);
			// Passes on the long value this activity was opened with, under the same key.
			intent.putExtra(JumpTo.TYPE_LONG, JumpTo.getLong(this));
			startActivityForResult(intent, 1);
		}
	}

}
