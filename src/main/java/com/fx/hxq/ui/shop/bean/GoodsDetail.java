/*
 * Extends Goods with the extra fields of a single item's detail view and adds only plain
 * accessors, so it serializes through Goods and can be passed wherever a Goods is expected.
 */
package com.fx.hxq.ui.shop.bean;

public class GoodsDetail extends Goods {
	//图片组，多个图片url逗号分隔
	private String detailImgs;
	//失效时间
	private long expireTime;	
	//开始时间
	private long startTime;	
	//使用范围
	private String useScope;	
	//限制使用系数
	private int limits;
	//成交时间
	private long successTime;
	
	/**
	 * Returns the raw comma-separated string; no method here splits it, and it stays null until
	 * set.
	 */
	public String getDetailImgs() {
		return detailImgs;
	}
	public void setDetailImgs(String detailImgs) {
		this.detailImgs = detailImgs;
	}
	public long getExpireTime() {
		return expireTime;
	}
	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}
	/**
	 * startTime and expireTime are set separately, and nothing checks their order.
	 */
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public String getUseScope() {
		return useScope;
	}
	public void setUseScope(String useScope) {
		this.useScope = useScope;
	}
	public int getLimits() {
		return limits;
	}
	public void setLimits(int limits) {
		this.limits = limits;
	}
	public long getSuccessTime() {
		return successTime;
	}
	public void setSuccessTime(long successTime) {
		this.successTime = successTime;
	}
}
