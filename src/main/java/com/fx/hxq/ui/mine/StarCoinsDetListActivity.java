/*
 * Shows a star coin detail screen as three swipeable tabs, each a StarCoinsDetFragment built with
 * a type code of 0, 1 or 2. The explanation dialog opens from the right title button, and also
 * once on its own the first time the screen is opened, using a stored boolean flag. initData wires
 * the views first and then builds the pages.
 */
package com.fx.hxq.ui.mine;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.helper.BaseUtils;
import com.fx.hxq.ui.mine.fragments.StarCoinsDetFragment;
import com.fx.hxq.view.SFragmentPagerAdapter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.CustomerViewPager;
import com.talrarel.helper.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 星币明细
 * 
 */
public class StarCoinsDetListActivity extends BaseFragmentActivity {
	private CustomerViewPager mPageVp; // 页面

	private List<Fragment> mFragmentList = new ArrayList<Fragment>(); // 页面
	PagerSlidingTabStrip pagerSlidingTabStrip; // 切换标签
	private Button btn_right;

	@Override
	protected int setTitleId() {
		return R.string.title_star_coins_det;
	}

	@Override
	protected int setContentView() {
		return R.layout.activity_star_coins_det_list;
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
		// findById must run before init, because init uses mPageVp and pagerSlidingTabStrip, which
		// are only assigned there.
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
		pagerSlidingTabStrip.setTabWidth(SUtils.getSWidth(this, 40));

		btn_right = (Button) findViewById(R.id.btn_right);
		btn_right.setVisibility(View.VISIBLE);
		// The text is cleared so that only the background icon shows on the button.
		btn_right.setText("");
		btn_right.setBackgroundResource(R.drawable.mingxi_icon_shuoming);
		btn_right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showTipDialog();
				// Each press of the button is also recorded through CUtils under this fixed event
				// name.
				CUtils.onClick("StarCoinsDetListActivity_explain");
			}
		});

		// 首次打开时自动弹出说明
		if (!SUtils.getBooleanData(context, "isOpenStarCoinsDet")) {
			// The flag is saved before the dialog is shown, so later openings skip the automatic
			// dialog and show it only when the button is pressed.
			SUtils.saveBooleanData(context, "isOpenStarCoinsDet",
					true);
			showTipDialog();
		}
	}

	private void showTipDialog() {
		// The dialog gets an empty title and a fixed message, and both opening paths call this
		// method.
		BaseUtils
				.showKnowDialog(
						context,
						"",
						"\u661f\u5e01\u662f\u706b\u661f\u5708\u7684\u865a\u62df\u6d41\u901a\u8d27\u5e01\uff0c\u901a\u8fc7\u5145\u503c\u83b7\u5f97\uff0c\u5151\u6362\u6210\u79ef\u5206\u540e\u53ef\u5728\u706b\u661f\u5708\u5185\u4f7f\u7528\u3002");
	}

	/**
	 * 初始化
	 */
	private void init() {
		// The type codes follow the order of the tab titles below: page 0 gets code 0 with the
		// "all" title, page 1 gets code 1 (income) and page 2 gets code 2 (disburse).
		StarCoinsDetFragment allFragment = StarCoinsDetFragment
				.create((short) 0);
		StarCoinsDetFragment incomeFragment = StarCoinsDetFragment
				.create((short) 1);
		StarCoinsDetFragment disburceFragment = StarCoinsDetFragment
				.create((short) 2);
		mFragmentList.add(allFragment);
		mFragmentList.add(incomeFragment);
		mFragmentList.add(disburceFragment);
		mPageVp.setAdapter(new SFragmentPagerAdapter(getSupportFragmentManager(),
				mFragmentList, new String[] { getString(R.string.title_all),
						getString(R.string.title_income),
						getString(R.string.title_disburce) }));
		pagerSlidingTabStrip.setViewPager(mPageVp);
		// With three pages, a limit of 3 keeps every fragment alive, so changing tabs does not
		// recreate them.
		mPageVp.setOffscreenPageLimit(3);
		mPageVp.setCurrentItem(0);

	}
}
