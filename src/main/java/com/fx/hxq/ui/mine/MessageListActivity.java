/*
 * Shows system messages and comment messages as two tabs, each a fragment in a view pager with a
 * sliding tab strip above it. The right-hand button offers to clear the messages of the visible
 * tab. After a confirm it posts category 1 for the first tab or 2 for the second. When the server
 * replies, it empties that fragment's adapter list in place. Requests go through HttpUtil with
 * their own listener, so the base-class hooks loadData, finishLoad and dealDatas have empty
 * bodies. Each time the screen stops, it sends a broadcast.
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
import com.fx.hxq.resp.BaseResp;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.mine.fragments.MessageCommentFragment;
import com.fx.hxq.ui.mine.fragments.MessageSystemFragment;
import com.fx.hxq.ui.mine.util.BoxUtil;
import com.fx.hxq.ui.mine.util.HttpRequestListener;
import com.fx.hxq.ui.mine.util.HttpUtil;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：系统消息、评论消息列表
 */
public class MessageListActivity extends BaseFragmentActivity {
	private CustomerViewPager mPageVp;
	public ImageView ima_system, ima_comment;
	PagerSlidingTabStrip pagerSlidingTabStrip;
	private List<Fragment> mFragmentList = new ArrayList<Fragment>();
	List<String> titleList = new ArrayList<String>();
	/**
	 * Kept as fields so the clear callback can reach each fragment's adapter directly.
	 */
	private MessageSystemFragment messageSystemFragment;
	private MessageCommentFragment messageCommentFragment;
	private Button btn_right;
	
	public String xUserId = "";

	@Override
	protected int setTitleId() {
		return R.string.title_message_list;
	}

	@Override
	protected int setContentView() {
		return R.layout.activity_message_list;
	}

	@Override
	protected void initData() {
		findById();
		init();
	}

	private void findById() {
		mPageVp = (CustomerViewPager)findViewById(R.id.viewpager);
		pagerSlidingTabStrip = (PagerSlidingTabStrip)findViewById(R.id.pagerStrip);
		pagerSlidingTabStrip.setTextColor(context.getResources().getColor(R.color.red_d4));
		pagerSlidingTabStrip.setPadding(0, 15, 0, 15);
		pagerSlidingTabStrip.setTabWidth(SUtils.getSWidth(this, 140));
		ima_system = (ImageView)findViewById(R.id.ima_system);
		ima_comment = (ImageView)findViewById(R.id.ima_comment);
		btn_right = (Button)findViewById(R.id.btn_right);
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setText("清空消息");
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The prompt and the category below both depend on which page is visible at the
				// time of the tap and at the time of the confirm.
				BoxUtil.showConfirmDialog(context, "确定", "取消", "温馨提示", mPageVp.getCurrentItem() == 0 ? "是否清空系统消息？" : "是否清空评论消息？", new BoxUtil.OnConfirmDialogClickListener() {

					@Override
					public void onConfirmClick() {
						// Page 0 is the system tab and maps to category 1. Any other page is the
						// comment tab and maps to category 2.
						deleteAllComment(mPageVp.getCurrentItem() == 0 ? 1 : 2);
					}

					@Override
					public void onCancelClick() {
						
					}
				});
				
			}
		});
		pagerSlidingTabStrip.setNotifyCurListener(new PagerSlidingTabStrip.TagNotifyCurrentListener() {
			
			@Override
			public void notifyCur(int position) {
				closeRedPoint();
			}
		});
	}
	
	public void closeRedPoint() {
	}

	private void init() {
		messageSystemFragment = new MessageSystemFragment();
		messageCommentFragment = new MessageCommentFragment();

		mFragmentList.add(messageSystemFragment);
		mFragmentList.add(messageCommentFragment);
		titleList.add("系统");
		titleList.add("评论");
		// The pager reads the same two lists, so fragment i takes title i, and adding a tab means
		// adding to both lists in the same order.
		mPageVp.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, titleList));
		pagerSlidingTabStrip.setViewPager(mPageVp);
		// A limit of 2 keeps both pages attached, so the clear callback can use either fragment's
		// adapter even when that tab is not visible.
		mPageVp.setOffscreenPageLimit(2);
		mPageVp.setCurrentItem(0);
	}

	/**
	 * Returns fragments that were already built instead of creating them in getItem, so the
	 * instances held in the fields above are the ones the pager shows.
	 */
	public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		private List<Fragment> fragmentList;
		private List<String> titleList;

		public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
			super(fm);
			this.fragmentList = fragmentList;
			this.titleList = titleList;
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titleList.get(position);
		}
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

	/**
	 * tag is the server's category: 1 for system messages, 2 for comments.
	 */
	private void deleteAllComment(final int tag) {
		SummerParameter parameter = Const.getPostParameters();
		parameter.put("category", String.valueOf(tag));
		parameter.putLog("删除系统或者评论消息");
		HttpUtil.postRequest(context, Server.CLEAR_MESSAGE_OR_COMMENT, parameter, BaseResp.class, false, new HttpRequestListener() {
			
			@Override
			public void onFail(Object object) {

			}
			
			@Override
			public void onComplete(Object object) {
				// On success the matching adapter's list is cleared in place and handed back to
				// notifyDataChanged. An empty or null list is left alone, and a failure changes
				// nothing on screen.
				if (tag == 1) {
					if (messageSystemFragment.messageSystemAdapter.items != null && messageSystemFragment.messageSystemAdapter.items.size() != 0) {
						messageSystemFragment.messageSystemAdapter.items.clear();
						messageSystemFragment.messageSystemAdapter.notifyDataChanged(messageSystemFragment.messageSystemAdapter.items);
					}
				} else if(tag == 2){
					if (messageCommentFragment.messageCommentAdapter.items != null && messageCommentFragment.messageCommentAdapter.items.size() != 0) {
						messageCommentFragment.messageCommentAdapter.items.clear();
						messageCommentFragment.messageCommentAdapter.notifyDataChanged(messageCommentFragment.messageCommentAdapter.items);
					}
				}
			}
		});
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// This runs every time the screen stops, including when the app goes to the background,
		// not just when the screen closes. Receivers must register this exact action string.
		context.sendBroadcast(new Intent("NOITFY_NEW_MESSEGE"));
	}

}
