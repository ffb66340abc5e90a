/*
 * Holds one shop item's listing data as a serializable bean with plain getters and setters, plus
 * short code constants for its category, status, exchange type, show type and buy permission. No
 * method validates or links fields: each setter stores its argument as given and each getter
 * returns it, so the constants are only names for values that callers compare against. GoodsDetail
 * extends this class and inherits both the fields and the Serializable contract.
 */
package com.fx.hxq.ui.shop.bean;

import java.io.Serializable;

public class Goods implements Serializable {
	
	/**
	 * 商品分类：实体商品、真枣劵、道具,定制服务
	 */
	public static final short CATEGORY_ENTITY = 1;
	/**
	 * Category codes run from 1 to 4, and OrderInfo declares the same four names with the same
	 * numbers.
	 */
	public static final short CATEGORY_CODE = 2;
	public static final short CATEGORY_PROP = 3;
	public static final short CATEGORY_CUSTOM = 4;
	
	/**
	 * 商品状态
	 */
	public static final short STATUS_ADDED = 1;
	public static final short STATUS_WAIT_RECV = 2;
	public static final short STATUS_TIMER = 3;
	public static final short STATUS_CLOSE = 4;
	/**
	 * STATUS_COMPLETION has the same value 3 as STATUS_TIMER, so a status of 3 equals both
	 * constants and a comparison cannot tell which was meant.
	 */
	public static final short STATUS_COMPLETION = 3;
	//协商解决售后
	public static final short STATUS_NEGOTIATE = 5;
	/**
	 * STATUS_WAIT_SEND shares the value 1 with STATUS_ADDED in the same way, so the seven status
	 * names cover only the five values 1 to 5.
	 */
	public static final short STATUS_WAIT_SEND = 1;
	
	/**
	 * 兑换类型：1-枣币，2-枣劵，3-枣币+枣劵
	 */
	public static final short EXCHANGE_TYPE_INTEGRAL = 1;
	/**
	 * These constants are short while the exchangeType field is an int; a comparison such as
	 * exchangeType == EXCHANGE_TYPE_STAMP still works because the short widens to int.
	 */
	public static final short EXCHANGE_TYPE_STAMP = 2;
	public static final short EXCHANGE_TYPE_INTEGRAL_STAMP = 3;
	
	/**
	 * 展示类型
	 */
	public static final short SHOW_TYPE_GOODS = 1;
	public static final short SHOW_TYPE_TICKET = 2;
	public static final short SHOW_TYPE_CUSTOM = 3;
	public static final short SHOW_TYPE_STAMP = 4;
	
	/**
	 * 商品购买权限：0-无限制，1-会员，2-蓝v
	 */
	public static final short BUY_AUTH_NONE = 0;	
	/**
	 * The buyAuth field defaults to 0, so a Goods whose setBuyAuth was never called reads as
	 * BUY_AUTH_NONE.
	 */
	public static final short BUY_AUTH_VIP = 1;
	public static final short BUY_AUTH_BLUE = 2;

	//购买权限：0-无限制，1-会员，2-蓝v
	private short buyAuth;
	//有效枣币
	private int cashpoint;
	//商品分类：1-实体商品、2-真枣劵、3-道具、4-定制服务
	private short category;	
	//创建时间
	private long createdTime;
	//枣券
	private int credits;
	//兑换类型：1-枣币，2-枣券，3-枣币+枣劵
	private int exchangeType;
	//是否享受会员价格
	private boolean haveMemberPrice;
	//商品id
	private long id;
	/**
	 * 会员枣币
	 */
	private int mCashpoint;
	/**
	 * 会员枣券
	 */
	private int mCredits;	
	//商品主图
	private String mainImg;
	//商品名称
	private String name;
	//下架时间
	private long offshelfTime;
	//商品简介
	private String profile;
	//上架时间
	private long publishTime;
	//展示类型
	private short showType;
	//状态
	private short status;
	//库存
	private int stockNum;
	//总计
	private int total;
	public short getBuyAuth() {
		return buyAuth;
	}
	public void setBuyAuth(short buyAuth) {
		this.buyAuth = buyAuth;
	}
	public int getCashpoint() {
		return cashpoint;
	}
	public void setCashpoint(int cashpoint) {
		this.cashpoint = cashpoint;
	}
	public short getCategory() {
		return category;
	}
	public void setCategory(short category) {
		this.category = category;
	}
	public long getCreatedTime() {
		return createdTime;
	}
	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}
	public int getCredits() {
		return credits;
	}
	public void setCredits(int credits) {
		this.credits = credits;
	}
	public int getExchangeType() {
		return exchangeType;
	}
	public void setExchangeType(int exchangeType) {
		this.exchangeType = exchangeType;
	}
	public boolean isHaveMemberPrice() {
		return haveMemberPrice;
	}
	public void setHaveMemberPrice(boolean haveMemberPrice) {
		this.haveMemberPrice = haveMemberPrice;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	/**
	 * The member amounts are returned as stored whether or not haveMemberPrice is true; no method
	 * here chooses between the member price and the regular price.
	 */
	public int getMCashpoint() {
		return mCashpoint;
	}
	public void setMCashpoint(int mCahpoint) {
		this.mCashpoint = mCahpoint;
	}
	public int getMCredits() {
		return mCredits;
	}
	public void setMCredits(int mCredits) {
		this.mCredits = mCredits;
	}
	public String getMainImg() {
		return mainImg;
	}
	public void setMainImg(String mainImg) {
		this.mainImg = mainImg;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * publishTime and offshelfTime are raw longs set separately; nothing here checks that the
	 * publish time comes before the off-shelf time.
	 */
	public long getOffshelfTime() {
		return offshelfTime;
	}
	public void setOffshelfTime(long offshelfTime) {
		this.offshelfTime = offshelfTime;
	}
	public String getProfile() {
		return profile;
	}
	public void setProfile(String profile) {
		this.profile = profile;
	}
	public long getPublishTime() {
		return publishTime;
	}
	public void setPublishTime(long publishTime) {
		this.publishTime = publishTime;
	}
	public short getShowType() {
		return showType;
	}
	public void setShowType(short showType) {
		this.showType = showType;
	}
	/**
	 * Returns 0 until setStatus is called, and 0 matches no STATUS_ constant.
	 */
	public short getStatus() {
		return status;
	}
	public void setStatus(short status) {
		this.status = status;
	}
	/**
	 * stockNum and total are independent: setStockNum does not adjust total, and neither setter
	 * rejects negative values.
	 */
	public int getStockNum() {
		return stockNum;
	}
	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}


	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
}
