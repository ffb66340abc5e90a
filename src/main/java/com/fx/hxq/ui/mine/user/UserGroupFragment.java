/*
 * Fragment that lists the circles of one user, given by a long id in its arguments, in a recycler
 * view with paging. initView reads the id, sets up the list and adapter, attaches a scroll
 * listener and makes the first request. Each request posts the user id and a count of 10 to
 * Server.MY_CIRCLE_LIST. The results go through dealDatas into the inherited handleViewData.
 * Scrolling down near the end bumps the inherited pageIndex and requests again.
 */
package com.fx.hxq.ui.mine.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.view.NRecycleView;

public class UserGroupFragment extends BaseGroupFragment {
	NRecycleView nvContainer;
	UserGroupAdapter groupAdapter;
	CommonService mService;
	public long xUserId;

	@Override
	protected void initView(View view) {
		// The arguments must exist and carry the id under JumpTo.TYPE_LONG; a missing key reads as
		// 0.
		xUserId = getArguments().getLong(JumpTo.TYPE_LONG);
		mService = new CommonService(context);
		nvContainer = (NRecycleView) view.findViewById(R.id.sv_container);
		nvContainer.setBackgroundColor(getResColor(R.color.grey_f1));
		nvContainer.setList();
		groupAdapter = new UserGroupAdapter(context);
		groupAdapter.setShowEmptyView();
		nvContainer.setAdapter(groupAdapter);
		nvContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView nvContainerView, int dx, int dy) {
				super.onScrolled(nvContainerView, dx, dy);
				LinearLayoutManager manager = (LinearLayoutManager) nvContainerView.getLayoutManager();
				int last = manager.findLastCompletelyVisibleItemPosition();
				int totalCount = manager.getItemCount();
				// Loads more only while scrolling down, when no request 0 is in flight, and once
				// the last fully visible row is within two of the end: with 10 items, row 8 or 9
				// triggers it.
				if (last >= totalCount - 2 && dy > 0 && !isRequesting(0)) {
					pageIndex++;
					loadData();
				}
			}
		});
		Logs.i("请求话题数据");
		loadData();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void loadData() {
		SummerParameter params = Const.getPostParameters();
		params.put("count","10");
		params.put("userId",xUserId);
		params.putLog("获取我的圈子列表");
		// The reply is parsed as GroupInfo; the result arrives in dealDatas.
		requestData(GroupInfo.class, params, Server.MY_CIRCLE_LIST, true);
	}

	@Override
	protected void dealDatas(int requestCode, Object obj) {
		this.handleViewData(obj, nvContainer);
	}

	@Override
	protected int setContentView() {
		return R.layout.view_nrecyleview;
	}

	@Override
	public View getScrollableView() {
		return nvContainer;
	}

	@Override
	protected void handleMsg(int position, Object object) {
		super.handleMsg(position, object);
		switch (position) {
			// Message 3 only redraws the existing rows; it loads nothing.
			case 3:
				nvContainer.getAdapter().notifyDataSetChanged();
				break;
		}
	}

}
