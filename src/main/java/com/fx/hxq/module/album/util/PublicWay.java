/*
 * Shares mutable static album state: a selection limit of nine and a list of activities.
 */
package com.fx.hxq.module.album.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * <b/>功能描述：</b>相册公共数据
 */
public class PublicWay {
	public static int MAX_SELECT_COUNT = 9;

	public static List<Activity> activityList = new ArrayList<Activity>();
}
