/*
 * Serializable goods entry with an id, a goods id, name, first and regular price, an auto exchange
 * flag and the ids of its first recharge and recharge activities.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class GoodInfo implements Serializable {
	long id;
	long goodsId; // 商品信息Id
	String name;
	/**
	 * firstPrice and price are floats, so decimal amounts such as 0.1 are held only approximately.
	 */
	float firstPrice;
	float price;
	boolean autoExchange; // 是否兑换
	long firstRechargeActivityId;
	long rechargeActivityId;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getFirstPrice() {
		return firstPrice;
	}

	public void setFirstPrice(float firstPrice) {
		this.firstPrice = firstPrice;
	}

	public boolean isAutoExchange() {
		return autoExchange;
	}

	public void setAutoExchange(boolean autoExchange) {
		this.autoExchange = autoExchange;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	// Falls back to id when no separate goodsId is set
	public long getGoodsId() {
		// For example, id 12 with goodsId 0 returns 12, while goodsId 30 returns 30; a goodsId of
		// 0 is therefore returned only when id is also 0.
		return goodsId == 0 ? id : goodsId;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

	public long getFirstRechargeActivityId() {
		return firstRechargeActivityId;
	}

	public void setFirstRechargeActivityId(long firstRechargeActivityId) {
		this.firstRechargeActivityId = firstRechargeActivityId;
	}

	public long getRechargeActivityId() {
		return rechargeActivityId;
	}

	public void setRechargeActivityId(long rechargeActivityId) {
		this.rechargeActivityId = rechargeActivityId;
	}
	
	
}
