/*
 * Shows the message-center list: server entries of MessageCenterInfo plus, when any push message
 * is stored locally, one extra "通知" row built from the most recent push. initView sets up the list
 * and the broadcast, clears HxqUser.HAS_MESSAGE, and starts loadData; the base class delivers the
 * parsed list to dealDatas, which fills the adapter. After each load, on resume, and after
 * broadcast type 0 reloads the list, the hosting MessageCenterActivity is told whether any entry
 * has a system message, which toggles the indicator on tab 0.
 */
package com.fx.hxq.ui.mine.fragments;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.mine.message.MessageCenterActivity;
import com.fx.hxq.ui.mine.message.MessageCenterInfo;
import com.fx.hxq.ui.mine.message.MessageType;
import com.fx.hxq.ui.mine.message.SystemMessageAdapter;
import com.talrarel.helper.bean.PushMsgBean;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.SUtils;
import com.talrarel.helper.view.SRecycleView;

import java.util.List;

public class SystemMessageFragment extends BaseFragment{

	@BindView(R.id.sv_container)
	SRecycleView svContainer;
	private SystemMessageAdapter mAdapter;
	CommonService mService;
	@Override
	protected void initView(View view) {
		mService = new CommonService(context);
		initBroadcast("NOITFY_MSG_LIST");
		// Cleared when the view is built, before any data has arrived.
		HxqUser.HAS_MESSAGE = false;
		setSRecyleView(svContainer);
		// Pull-up paging is turned off here and again in dealDatas after every load, so the list
		// only ever holds one response.
		svContainer.setPullUpRefreshable(false);
		svContainer.setCommonDividerGrey(SUtils.getDip(context, 77), 0);
		mAdapter = new SystemMessageAdapter(context);
		mAdapter.setShowEmptyView();
		svContainer.setAdapter(mAdapter);
		loadData();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshTabIndicateStatus();
	}

	/**
	 * Scans the adapter's entries and stops at the first one reporting a system message. The cast
	 * means this fragment must be hosted by MessageCenterActivity.
	 */
	private void refreshTabIndicateStatus() {
		// Before the first load the adapter has no items, so the indicator is left untouched.
		if (mAdapter!=null&&mAdapter.items!=null) {
			List<MessageCenterInfo> infos = mAdapter.items;
			boolean has_msg = false;
			for (MessageCenterInfo msg : infos) {
				if (msg.isHasSystemMsg()) {
					has_msg = true;
					break;
				}
			}
			((MessageCenterActivity)getActivity()).showTabIndicate(0, has_msg);
		}
	}

	@Override
	protected void onMsgReceiver(int broadCastType, Intent intent) {
		super.onMsgReceiver(broadCastType, intent);
		// Only type 0 reloads the list; types -1 and 1 are received but ignored.
		switch (broadCastType) {
		case -1:
			break;
		case 0:
			loadData();
			break;
		case 1:
			break;
		}
	}

	@Override
	public void loadData() {
		Class<?> classs = MessageCenterInfo.class;
		SummerParameter parameter = Const.getPostParameters();
		// The response is parsed into MessageCenterInfo objects and arrives in dealDatas as a
		// list.
		requestData(classs, parameter, Server.SYTEM_MESSAGE, true);
	}

	@Override
	protected void dealDatas(int requestType, Object obj) {
		// The list must be mutable, because the push row is appended to it.
		List<MessageCenterInfo> items = (List<MessageCenterInfo>) obj;
		int pushMsgCount = mService.getPushMsgCount();
		// With a stored count of 0 no extra row is added; otherwise the single newest push becomes
		// a row placed after all server entries.
		if (pushMsgCount!=0) {
			List<PushMsgBean> bean = mService.getRecentPushMsg(1);
			if (!SUtils.isEmptyArrays(bean)) {
				MessageCenterInfo info = new MessageCenterInfo();
				info.setItemName("通知");
				info.setContent(bean.get(0).getContent());
				info.setCreatedTime(bean.get(0).getCreatedTime());
				// MSG_PUSH marks the row as locally built rather than coming from the server.
				info.setItemCategory(MessageType.MSG_PUSH.type);
				items.add(info);
			}
		}
		mAdapter.notifyDataChanged(items, false);
		svContainer.setPullUpRefreshable(false);
		// Runs after the adapter holds the new items, so the tab indicator reflects this response.
		refreshTabIndicateStatus();
	}

	@Override
	protected int setContentView() {
		return R.layout.view_srecyleview;
	}

}
