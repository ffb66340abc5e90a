/*
 * Shows a comment list in a recycler view, with the paging handled by a CommentHelper built from
 * this fragment's long and int values. initView creates the helper and then calls refresh, which
 * resets the helper and the page index before it requests comments. loadData requests more
 * comments without resetting anything.
 */
package com.fx.hxq.ui.fun;

import android.view.View;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.helper.CommentHelper;
import com.talrarel.helper.view.SRecycleView;

public class CommentFragment extends BaseFragment {
	@BindView(R.id.sv_container)
	SRecycleView svContainer;
	private CommentHelper mCommentHelper;

	@Override
	protected void dealDatas(int requestType, Object obj) {

	}

	@Override
	protected void initView(View view) {
		long id = getLongValue();
		int type = getIntValue();
		setSRecyleView(svContainer);
		// Pull-down refresh is turned off, so refresh runs only from initView or from an outside
		// caller.
		svContainer.setPullDownRefreshable(false);
		mCommentHelper = new CommentHelper(this, id, type);
		mCommentHelper.withSRecycleView(svContainer);
		refresh();
	}

	public CommentHelper getCommentHelper() {
		return mCommentHelper;
	}

	public void refresh() {
		// Until initView has created the helper, both refresh and loadData do nothing.
		if (mCommentHelper != null) {
			mCommentHelper.initRefresh();
			pageIndex = 0;
			mCommentHelper.requestCommentsData();
		}
	}

	@Override
	public void loadData() {
		if (mCommentHelper != null) {
			mCommentHelper.requestCommentsData();
		}
	}

	@Override
	protected int setContentView() {
		return R.layout.view_srecyleview;
	}

}
