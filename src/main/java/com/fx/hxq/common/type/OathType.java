/*
 * Holds the short codes for the three third-party login providers.
 */
package com.fx.hxq.common.type;

public class OathType {
	public static final String WEIXIN = "WX";
	public static final String QQ = "QQ";
	public static final String WEIBO = "WB";
}
