/*
 * Serializable description of a lottery draw activity: name, images, start and end times, charge
 * demand, lottery count, money order and a list of prize entries. Values are stored and returned
 * exactly as set; no method computes or checks anything.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

public class DrawInfo implements Serializable {

    private String activityName;
    private String alertImg;
    private int chargeDemand;
    /**
     * endTime and startTime are plain longs; nothing in this class requires startTime to come
     * before endTime.
     */
    private long endTime;
    private long id;
    /**
     * lotteryCount is an int and defaults to 0 when never set.
     */
    private int lotteryCount;
    private String lotteryImg;
    private int moneyOrder;
    /**
     * renewLottery is the only float field, so unlike the int fields chargeDemand and moneyOrder
     * it can hold fractional amounts.
     */
    private float renewLottery;
    private long startTime;
    private String topImg;
    /**
     * chargePrizeList stays null until set, and getChargePrizeList returns the same list
     * reference, so changes a caller makes to it show up in this object.
     */
    private List<ChargePrizeListBean> chargePrizeList;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getAlertImg() {
        return alertImg;
    }

    public void setAlertImg(String alertImg) {
        this.alertImg = alertImg;
    }

    public int getChargeDemand() {
        return chargeDemand;
    }

    public void setChargeDemand(int chargeDemand) {
        this.chargeDemand = chargeDemand;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLotteryCount() {
        return lotteryCount;
    }

    public void setLotteryCount(int lotteryCount) {
        this.lotteryCount = lotteryCount;
    }

    public String getLotteryImg() {
        return lotteryImg;
    }

    public void setLotteryImg(String lotteryImg) {
        this.lotteryImg = lotteryImg;
    }

    public int getMoneyOrder() {
        return moneyOrder;
    }

    public void setMoneyOrder(int moneyOrder) {
        this.moneyOrder = moneyOrder;
    }

    public float getRenewLottery() {
        return renewLottery;
    }

    public void setRenewLottery(float renewLottery) {
        this.renewLottery = renewLottery;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTopImg() {
        return topImg;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public List<ChargePrizeListBean> getChargePrizeList() {
        return chargePrizeList;
    }

    public void setChargePrizeList(List<ChargePrizeListBean> chargePrizeList) {
        this.chargePrizeList = chargePrizeList;
    }

}
