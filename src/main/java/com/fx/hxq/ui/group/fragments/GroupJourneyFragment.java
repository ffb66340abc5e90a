/*
 * Lists a star's journey entries with cursor paging. The cursor is fromId, set from the route date
 * of the last item in each reply, and sent with the next request. The star id, an optional
 * year-month and a more_data flag for the adapter come from the fragment arguments; a year-month
 * switches the request to the tab list endpoint. Scrolling near the end loads the next batch,
 * loadData restarts from the beginning, and a failed request shows the adapter's empty view.
 */
package com.fx.hxq.ui.group.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.group.BaseGroupFragment;
import com.fx.hxq.ui.group.bean.JourneyInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.NRecycleView;

import java.util.List;

/**
 * 明星圈  行程Fragment
 * 
 */
public class GroupJourneyFragment extends BaseGroupFragment {

	// 接口分页
	public int page = 0;
	public boolean isMoreData = true;
	/**
	 * Paging cursor: 0 asks for the start, after that it holds the route date of the last item
	 * received.
	 */
	long fromId;
	public long xUserId;
	private NRecycleView nvContainer;
	JourneyAdapter journeyAdapter;
	String mYearMonth;
	boolean followState;

	@Override
	public void loadData() {
		fromId = 0;
		pageIndex = 0;
		getNewsListData();
	}

	@Override
	protected void dealDatas(int requstCode, Object data) {
		List<JourneyInfo> newsList = (List<JourneyInfo>) data;
		// An empty reply leaves fromId unchanged, so the next scroll asks for the same position
		// again.
		int size = newsList.size();
		if (size > 0) {
			JourneyInfo newsInfo = newsList.get(size - 1);
			fromId = newsInfo.getRouteDate();
		}
		handleViewData(data, nvContainer);
	}

	@Override
	protected int setContentView() {
		return R.layout.view_nrecyleview;
	}

	@Override
	protected void initView(View view) {
		// Without arguments, more_data stays true, xUserId stays 0 and mYearMonth stays null, so
		// requests use the default journey endpoint.
		boolean more_data = true;
		Bundle bundle = getArguments();
		if (bundle != null){
			mYearMonth = bundle.getString(JumpTo.TYPE_STRING2);
			xUserId = bundle.getLong(JumpTo.TYPE_LONG);
			more_data = bundle.getBoolean("more_data", true);
		}
		nvContainer = (NRecycleView) view.findViewById(R.id.sv_container);
		nvContainer.setList();
		nvContainer.setHasFixedSize(true);
		journeyAdapter = new JourneyAdapter(context,more_data,xUserId);
		journeyAdapter.setShowEmptyView();
		nvContainer.setAdapter(journeyAdapter);
		nvContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
				int lastvisibleItemPositon = lm.findLastCompletelyVisibleItemPosition();
				int count = lm.getItemCount();

				// There is no bottom-view check here; a downward scroll near the end while a page is
				// still loading sends nothing.
				if (lastvisibleItemPositon >= count - 2 && dy > 0 && !isRequesting(0)) {
					pageIndex++;
					getNewsListData();
				}

			}
		});
		// Loads the first batch; fromId is still 0 because no reply has arrived yet.
		getNewsListData();
	}

	@Override
	protected void dealErrors(int requstCode, String requestType,
			String errString) {
		super.dealErrors(requstCode, requestType, errString);
		// On failure the adapter shows its empty view in place of the list.
		journeyAdapter.showNEmptyView();
	}

	public void getNewsListData() {
		if (isMoreData) {
			isMoreData = true;
			SummerParameter parameter = Const.getPostParameters();
			parameter.put("count", 10);
			// The server pages by the fromId cursor with count 10; pageIndex is raised by the
			// scroll listener but not sent.
			parameter.put("fromId",fromId);
			parameter.put("yearmonth",mYearMonth);
			parameter.put("xUserId",xUserId);
			parameter.putLog("明星行程");
			String url;
			// A year-month argument selects the tab list endpoint; without one the default journey
			// list is used.
			if(mYearMonth != null){
				url = Server.SERVER + "xuser/route/tab/list";
			}else{
				url = Server.JOURNEY_LIST;
			}
			requestData(0, JourneyInfo.class, parameter, url, true);
		}
	}

	@Override
	public View getScrollableView() {
		return nvContainer;
	}

	/**
	 * Stores the follow flag only; nothing else in this class reads it.
	 */
	public void setFollowState(boolean followState) {
		this.followState = followState;
	}
}
