/*
 * Holds one shop order as a serializable bean: the item bought, the coins it cost, its code key
 * and secret, and its order and refund state, each read and written through plain accessors. Its
 * category, exchange-type and status constants use the same numbers Goods declares, so a value
 * taken from a Goods can be compared against either set. Nothing here derives one field from
 * another or validates a value.
 */
package com.fx.hxq.ui.shop.bean;

import java.io.Serializable;

public class OrderInfo implements Serializable{
	//枣币额度：真枣币 + 枣券
	private int amount;
	//有效枣币:真枣币
	private int cashpoint;
	//商品分类：1-实体商品、2-真枣币、3-道具
	private short category;	
	//枣币码key
	private String codeKey;
	//枣币码密码值
	private String codeSecret;
	//枣币
	private int credits;
	//兑换类型：1-枣币，2-枣券，3-枣币、枣券
	private int exchangeType;
	//商品图片地址
	private String goodsImg;
	//商品名称	
	private String goodsName;
	//订单号
	private String id;
	//退（交易）枣币
	private int refundCashpoint;
	//退（交易）枣币
	private int refundCredits;
	//退款状态：1-无退款，2-退款中，3-退款关闭，4-退款成功,5-交易成功
	private int refundStatus;
	//订单状态：1-待发货，2-待收货，3-交易成功，4-交易关闭
	private short status;	
	/**
	 * Starts as false and changes only through setStatusFlag; no method here ties it to the status
	 * field.
	 */
	private boolean statusFlag;

	
	/**
	 * 商品分类
	 */
	public static final short CATEGORY_ENTITY = 1;
	public static final short CATEGORY_CODE = 2;
	public static final short CATEGORY_PROP = 3;
	public static final short CATEGORY_CUSTOM = 4;
	/**
	 * 兑换类型：1-枣币，2-枣券，3-枣币+枣券
	 */
	public static final short EXCHANGE_TYPE_INTEGRAL = 1;
	/**
	 * These are numerically equal to Goods.EXCHANGE_TYPE_STAMP and EXCHANGE_TYPE_INTEGRAL_STAMP
	 * and, like those, widen to int when compared with the int exchangeType field.
	 */
	public static final short EXCHANGE_TYPE_COUPON = 2;
	public static final short EXCHANGE_TYPE_INTEGRAL_COUPON = 3;

	/**
	 * 订单状态：1-待发货，2-待收货，3-交易成功，4-交易关闭,5-协商解决售后
	 */
	public static final short STATUS_WAIT_SEND = 1;
	/**
	 * Here each status has its own number from 1 to 5, while Goods gives 1 and 3 extra names, so
	 * Goods.STATUS_TIMER (3) equals STATUS_COMPLETION here.
	 */
	public static final short STATUS_WAIT_RECV = 2;
	public static final short STATUS_COMPLETION = 3;
	public static final short STATUS_CLOSE = 4;
	public static final short STATUS_NEGOTIATE = 5;

	public int getAmount() {
		return amount;
	}
	/**
	 * Stores the value as given; no method here derives it from cashpoint and credits, so callers
	 * keep the three fields consistent.
	 */
	public void setAmount(int amount) {
		this.amount = amount;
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
	public String getCodeKey() {
		return codeKey;
	}
	public void setCodeKey(String codeKey) {
		this.codeKey = codeKey;
	}
	public String getCodeSecret() {
		return codeSecret;
	}
	/**
	 * The secret is a plain String field that is not transient, so it goes with the object
	 * whenever the object is serialized.
	 */
	public void setCodeSecret(String codeSecret) {
		this.codeSecret = codeSecret;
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
	public String getGoodsImg() {
		return goodsImg;
	}
	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getRefundCashpoint() {
		return refundCashpoint;
	}
	public void setRefundCashpoint(int refundCashpoint) {
		this.refundCashpoint = refundCashpoint;
	}
	public int getRefundCredits() {
		return refundCredits;
	}
	public void setRefundCredits(int refundCredits) {
		this.refundCredits = refundCredits;
	}
	public int getRefundStatus() {
		return refundStatus;
	}
	/**
	 * The values 1 to 5 have no named constants in this class, and the field defaults to 0, which
	 * is outside that range.
	 */
	public void setRefundStatus(int refundStatus) {
		this.refundStatus = refundStatus;
	}
	public short getStatus() {
		return status;
	}
	/**
	 * Takes any short; the field defaults to 0, which matches no STATUS_ constant.
	 */
	public void setStatus(short status) {
		this.status = status;
	}
	public boolean isStatusFlag() {
		return statusFlag;
	}
	public void setStatusFlag(boolean statusFlag) {
		this.statusFlag = statusFlag;
	}

	

}
