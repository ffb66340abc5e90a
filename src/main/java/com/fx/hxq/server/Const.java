/*
 * Holds app-wide state: device and build details, sharing keys, ad slot ids, paging size and
 * helpers that build request parameters. getBasicParameters fills the app version fields on first
 * use. Both helpers then start from the login parameters and add a fresh random UUID under "t".
 * The fields are public static and mostly writable, so every caller shares one copy.
 */
package com.fx.hxq.server;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.fx.hxq.MyApplication;
import com.talrarel.helper.server.ILGChannel;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.Logs;
import com.talrarel.helper.utils.PostData;

public class Const {
	public static Context context;
	public static short mCurrentPayEvent;

	public static final short REQUEST_ATTENTION_USER = 1;
	public static final short REQUEST_RECOMMEND_LIST = 2;

	public static final String QQ_KEY = "QQ_APP_ID_PLACEHOLDER";

	public static final String WEIBO_SCOPE = "huoxingquan";

	/** 广告位id **/
	public static final String AD_ID_SPLASH = "4875";
	public static final String AD_ID_MATERIAL_BANNER = "4951";

	// 获取basic数据
	public static SummerParameter getBasicParameters() {
		// VERSION_PRO doubles as the loaded flag; if the package lookup fails it stays null, so
		// the lookup runs again on every call.
		if (VERSION_PRO == null) {
			getVersionInfo();
		}
		SummerParameter mParams = PostData
				.getLoginParameters(MyApplication.getIntance());
		// A new random UUID on each call gives each request its own t value.
		String t = java.util.UUID.randomUUID().toString();
		mParams.put("t", t);
		return mParams;
	}
	public static int VERSIONCODE;
	private static void getVersionInfo() {
		PackageManager manager;  
		PackageInfo info = null;  
		manager = MyApplication.getIntance().getPackageManager();  
		try {
			// Looks up the package by this fixed name; if no package has that name, the exception
			// is only logged and both version fields keep their old values.
			info = manager.getPackageInfo("com.fx.hxq", 0);
			VERSIONCODE=info.versionCode;
			VERSION_PRO = info.versionName; 
			Logs.i("xia", "VERSION_INFO:"+VERSIONCODE+","+VERSION_PRO);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	// 获取basic数据
	public static SummerParameter getPostParameters() {
		// Unlike getBasicParameters, this skips the version lookup.
		SummerParameter mParams = PostData
				.getLoginParameters(MyApplication.getIntance());
		String t = java.util.UUID.randomUUID().toString();
		mParams.put("t", t);
		return mParams;
	}

	/** 本机型号 */
	public static String MANUFACTURER = Build.MANUFACTURER; // 制造商
	public static String MODEL = Build.MODEL;

	/** AndroidOS */
	public static String OS = "Android";

	/** Android SDK 版本号 */
	public static String VERSION_OS = Build.VERSION.SDK;

	/** device string */
	public static String IMEI = "";

	/** device string */
	public static String UUID = "";

	/** app 版本号 */
	public static String VERSION_PRO = null;

	public static String CHANNEL = ILGChannel.SELF;

	/** language */
	public static String language = null;  
	public static String userAgent;  
	public static boolean userCanSim;  // 用户是否可能有SIM卡存在
	
	/** statusbarRecordHeight */
	public static int statusBarHeight = 0;

	public static int isFirstPlay = 0;

	public static String WEIBO_APP_KEY="WEIBO_APP_KEY_PLACEHOLDER";    //新浪微博Appkey
	public static String WEIBO_REDIRECT_URL=Server.MAIN_HOST;    //新浪微博回调地址
	public static final int pageRecords = 20;

	public static int web_version = 1;

	/**
	 * Copied from IMEI once when the class loads, while IMEI is still empty; later changes to IMEI
	 * do not reach this field.
	 */
	public static String uniqueID = Const.IMEI; // 默认使用设备码
	public static String TOKEN="";
	public static String MAC_INFO=null;

	public static String countryCode = "CN";



}
