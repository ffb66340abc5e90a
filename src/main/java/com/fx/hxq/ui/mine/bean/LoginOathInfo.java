/*
 * Holds three strings for an OAuth login step, an app id, the OAuth URL and the redirect URL, each
 * with a plain getter and setter.
 */
package com.fx.hxq.ui.mine.bean;

public class LoginOathInfo {
	String appid;
	String oauthUrl;
	String redirectUrl;
	public String getAppid() {
		return appid;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public String getOauthUrl() {
		return oauthUrl;
	}
	public void setOauthUrl(String oauthUrl) {
		this.oauthUrl = oauthUrl;
	}
	public String getRedirectUrl() {
		return redirectUrl;
	}
	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

}
