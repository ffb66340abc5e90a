/*
 * Base class for ranking screens that show one list per option tab, with the tab buttons built at
 * run time inside a horizontal strip. Subclasses supply the adapter, the tab titles and
 * requestData. setOptions builds the tabs and loads the selected one. Each list passed to
 * refreshView is stored in a slot for its tab, so going back to a loaded tab redraws from that
 * slot instead of requesting again. setOptions needs initView to have run first, because loadData
 * opens the loading dialog that initView creates; dealDatas and dealErrors close it.
 */
package com.fx.hxq.ui.fun;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseFragment;
import com.talrarel.helper.recycle.SRecycleAdapter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.LinearItemDecoration;
import com.talrarel.helper.view.LoadingDialog;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

public abstract class ContributeRankFragment extends BaseFragment {
	@BindView(R.id.nv_content)
	NRecycleView nvContent;
	@BindView(R.id.ll_title)
	LinearLayout llTitle;
	@BindView(R.id.hs_title)
	HorizontalScrollView hsTitle;
	private SRecycleAdapter mRankAdapter;
	protected long mId;
	/**
	 * One entry per tab; only the count is read here, and the titles come from getOptionTitle.
	 */
	protected List mOptions;
	/**
	 * This is the highlighted tab and also the slot that refreshView writes to. It survives later
	 * setOptions calls and is reset to 0 only when it falls outside the new count.
	 */
	protected int mSelectedIndex;
	protected LoadingDialog mLoadingDialog;
	// Cached rank lists, one per option tab
	private List[] optionRankGroups;

	@Override
	protected void initView(View view) {
		mId = getLongValue();
		nvContent.setList();
		LinearItemDecoration itemDecoration = new LinearItemDecoration(
				LinearLayoutManager.VERTICAL, 0, SUtils.getDip(context, 20));
		itemDecoration.setIncludeVerticalHeadAndTail(true);
		nvContent.addItemDecoration(itemDecoration);

		// The subclass adapter is fetched once and shared by every tab; switching tabs only swaps
		// its data.
		mRankAdapter = getAdapter();
		nvContent.setAdapter(mRankAdapter);
		mSelectedIndex = 0;
		mLoadingDialog = new LoadingDialog(context);
	}

	public void setOptions(List options) {
		mOptions = options;
		if (mOptions != null) {
			// If the views are not bound yet, the options are kept, but no tabs are built and
			// nothing is loaded.
			if (hsTitle == null) {
				return;
			}
			// With a single option the tab strip is hidden, though that tab is still built and
			// loaded.
			if (mOptions.size() == 1) {
				hsTitle.setVisibility(View.GONE);
			} else {
				hsTitle.setVisibility(View.VISIBLE);
			}
			if (mOptions != null) {
				if (llTitle == null) {
					return;
				}
				llTitle.removeAllViews();
				int total = mOptions.size();
				// A new array drops every stored list, so after new options each tab is requested
				// again when first shown.
				optionRankGroups = new List[total];

				for (int i = 0; i < total; i++) {
					final int index = i;
					final TextView tv = new TextView(context);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							SUtils.getDip(context, 90),
							LinearLayout.LayoutParams.MATCH_PARENT);
					if (i > 0) {
						params.leftMargin = SUtils.getDip(context, 1);
					}
					tv.setLayoutParams(params);
					// Example: the old selection was index 2 and the new options have only 2
					// entries, so 2 is out of range and tab 0 is highlighted; the index is then
					// set to 0 to match.
					if (mSelectedIndex < total) {
						setTextViewSelected(tv, mSelectedIndex == i);
					} else {
						// Selection falls back to the first tab
						setTextViewSelected(tv, i == 0);
					}
					tv.setGravity(getTitleTextGravity());
					tv.setLines(1);
					tv.setText(getOptionTitle(i));
					tv.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Clicking the tab that is already selected does nothing. The old tab
							// is found as the child at the old index, which works because tabs are
							// added in option order.
							if (index != mSelectedIndex) {
								setTextViewSelected(
										(TextView) llTitle
												.getChildAt(mSelectedIndex),
										false);
								mSelectedIndex = index;
								setTextViewSelected(tv, true);
								// An empty slot means this tab has never been loaded, so it is
								// requested; otherwise its stored list is shown.
								if (optionRankGroups[mSelectedIndex] == null) {
									loadData();
								} else {
									mRankAdapter
											.notifyDataChanged(optionRankGroups[mSelectedIndex]);
								}

							}
						}
					});
					llTitle.addView(tv);
				}
				// Runs after the loop, so the highlighting above still checks the old index
				// against the new count.
				mSelectedIndex = mSelectedIndex < total ? mSelectedIndex : 0;
				loadData();
			}
		}
	}

	protected int getTitleTextGravity() {
		return Gravity.CENTER;
	}

	private void setTextViewSelected(TextView tv, boolean selected) {
		if (selected) {
			tv.setBackgroundColor(ContextCompat.getColor(context,
					R.color.red_f9));
			tv.setTextColor(Color.WHITE);
		} else {
			tv.setBackgroundColor(ContextCompat.getColor(context,
					R.color.grey_f0));
			tv.setTextColor(ContextCompat.getColor(context, R.color.grey_99));
		}
	}

	@Override
	public void loadData() {
		// With no options, nothing is requested and the dialog is not shown.
		if (!SUtils.isEmptyArrays(mOptions)) {
			mLoadingDialog.startLoading();
			pageIndex = 0;
			requestData(mSelectedIndex);
		}
	}

	protected void refreshView(List list) {
		// The list is stored under whichever tab is selected at the moment refreshView runs.
		optionRankGroups[mSelectedIndex] = list;
		mRankAdapter.notifyDataChanged(list);
	}

	@Override
	protected void dealDatas(int requestType, Object obj) {
		// Any result closes the dialog; putting data on screen is left to refreshView.
		mLoadingDialog.cancelLoading();
	}

	@Override
	protected void dealErrors(int requstCode, String requestType, String errString) {
		super.dealErrors(requstCode, requestType, errString);
		mLoadingDialog.cancelLoading();
	}

	@Override
	protected int setContentView() {
		return R.layout.fragment_contribute_rank;
	}

	protected abstract String getOptionTitle(int position);

	protected abstract SRecycleAdapter getAdapter();

	/**
	 * Receives the index of the tab to load, which is always the current selection.
	 */
	protected abstract void requestData(int position);
}
