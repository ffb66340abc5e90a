/*
 * Shows the VIP introduction page in the shared web screen. init() runs before the base class
 * reads the intent and puts ShareModule.VIP_INTRO plus the current URL back under
 * JumpTo.TYPE_STRING. A broadcast on message 0 can reload the page once.
 */
package com.fx.hxq.ui.web;

import android.content.Intent;

import com.fx.hxq.common.type.ShareModule;
import com.talrarel.helper.utils.JumpTo;

public class VipIntroActivity extends WebActivity {

	boolean needReload;

	@Override
	protected void init() {
		initBroadcast("NOITFY_SHOPPINGMALL");
		// The value read here is the one passed in by the caller; the prefixed form replaces it in
		// the same intent.
		String url = JumpTo.getString(this);
		getIntent().putExtra(JumpTo.TYPE_STRING, ShareModule.VIP_INTRO + url);
	}

	@Override
	protected void onMsgReceiver(int whichRec, Intent intent) {
		super.onMsgReceiver(whichRec, intent);
		switch (whichRec) {
		case 0:
			if (needReload) {
				reLoadUrl();
			}
			// The flag is cleared after every message-0 delivery, so one request causes at most
			// one reload.
			needReload = false;
			break;
		}
	}

	public static final String SIG_PRELEGE = "qmxwb";
	public static final String COVERPRELEGE = "fmgxhdz";
	public static final String GIVE_FLOWER = "zsxhjlsbrq";
	public static final String VOTE_CARD = "360ztpksss";
	public static final String ZHUIXINGTEQUAN = "zxtq";
	public static final String DAILY_REWARD = "mrrwsbdq";
	public static final String SHOP = "sczszk";

	@Override
	protected int setTitleId() {
		return 0;
	}

	@Override
	protected void dealDatas(int whichAction, Object object) {
	}
}
