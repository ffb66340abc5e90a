/*
 * Keeps the signed-in user's profile in static fields shared by the whole app. initUserInfo fills
 * them from a CustomerInfo, copies the session token to Const and PostData, ensures the IM
 * connection, and notifies other screens by broadcast. emptyUserInfo resets most fields and
 * disconnects IM. isLogin treats any non-zero USER_ID as signed in.
 */
package com.fx.hxq.common.type;

import android.content.Context;
import android.content.Intent;

import com.fx.hxq.server.Const;
import com.fx.hxq.ui.mine.bean.CustomerInfo;
import com.fx.hxq.ui.mine.chat.IMHelper;
import com.fx.hxq.ui.web.HxquanJavascriptInterface;
import com.fx.hxq.ui.web.WebActivity;
import com.fx.hxq.wxapi.WXEntryActivity;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.PostData;

public class HxqUser {
	public static long USER_COINS = 0L;
	public static long USER_ID = 0L;
	public static boolean ISFANGROUP;
	public static boolean IS_NEW_USER;
	public static String USER_ICON = "";//头像
	public static String USER_HANGING = "";//挂件
	public static boolean HAS_COMMENT_MSG;
	public static boolean HAS_MESSAGE;
	public static int USER_SEX;
	public static boolean ISVIP;

	public static int CHECK_TIME = 0;

	public static String USER_PHONE = null;
	public static String USER_NAME = null;
	public static long USER_CASH;
	public static String USER_SIGN;

	public static long USER_INTEGRAL = 0L;//星值

	public static String GRADE_NAME;//等级名称

	public static String REAL_NAME;

	public static String USER_IDCARD;

	/**
	 * 登录后初始化用户信息（刷新HxqUser）
	 */
	public static void initUserInfo(CustomerInfo customerInfo, Context context) {
		// A null CustomerInfo leaves every field, the token and the IM state untouched, and sends
		// no broadcasts.
		if (customerInfo != null) {
			// The previous id is kept so that a first sign-in can be told apart from a later
			// refresh of the same user.
			long userId = USER_ID;//原来的用户id
			USER_COINS = (int) customerInfo.getTotalXingZhuan();
			USER_ICON = customerInfo.getHeadImg();
			USER_HANGING = customerInfo.getHangingImg();
			USER_ID = customerInfo.getUserId();
			USER_NAME = customerInfo.getRealname();
			USER_PHONE = customerInfo.getPhone();
            USER_CASH = customerInfo.getTotalCashpoint();
			IS_NEW_USER = customerInfo.isNew();
			HAS_MESSAGE = customerInfo.isHasMsg();
			HAS_COMMENT_MSG = customerInfo.isHasCommentMsg();
			USER_INTEGRAL = customerInfo.getTotalXingValue();
			USER_IDCARD=customerInfo.getIdentitycard();
			REAL_NAME=customerInfo.getName();
			ISFANGROUP=customerInfo.isFansGroup();
			ISVIP=customerInfo.getHasMember() == 1;

			// The token is copied to PostData only after it has been set on Const, so both hold
			// the same value for later requests.
			Const.TOKEN = customerInfo.getDis_session_token();
			PostData.TOKEN = Const.TOKEN;//添加token
			Logs.i("请求info:" + USER_NAME);
				IMHelper helper = IMHelper.getInstance();
				// connect() is called only when IM is neither connected nor connecting, so
				// repeated refreshes do not start a second connection.
				if (!(helper.isConnected() || helper.isConnecting())) {
					//连接IM服务器
					IMHelper.getInstance().connect();
				}

			// With a null context, the fields are still updated, but no broadcast goes out and any
			// pending jump URL is kept.
			if (context != null) {
				// For example, if USER_ID is 0 before the call and the profile carries id 123,
				// "LOGIN" is sent. A later refresh, where the old id is already 123, skips it and
				// sends only "GETUSERINFO" and "NOTIFY_COINS".
				if (userId == 0 && USER_ID > 0) {
					//登陆
					context.sendBroadcast(new Intent("LOGIN"));
				}
				context.sendBroadcast(new Intent("GETUSERINFO"));
				context.sendBroadcast(new Intent("NOTIFY_COINS"));//更新余额啊什么的界面

				// The pending web URL is opened once and then cleared, so later refreshes do not
				// open it again.
				if (HxquanJavascriptInterface.JUMP_URL != null) {
					JumpTo.getInstance().commonJump(context, WebActivity.class, HxquanJavascriptInterface.JUMP_URL);
					HxquanJavascriptInterface.JUMP_URL = null;
				}
			}
		}
	}

	/**
	 * After this call, isLogin returns false because USER_ID is 0, and IS_NEW_USER becomes true.
	 */
	public static void emptyUserInfo() {
		USER_COINS = 0;
		USER_ID = 0;
		ISFANGROUP = false;
		IS_NEW_USER = true;
		USER_ICON = null;
		USER_HANGING = null;
		HAS_COMMENT_MSG = false;
		HAS_MESSAGE = false;
		ISVIP = false;
		USER_NAME = null;
		USER_INTEGRAL = 0;
		USER_CASH = 0;
		USER_PHONE = null;
		WXEntryActivity.token = null;
		IMHelper.getInstance().disconnect();
	}

	public static boolean isLogin() {
		return USER_ID != 0;
	}
}
