/*
 * Serializable recharge data: an optional first-recharge activity, a list of recharge items, an
 * activity id, and a start and end time. Two derived checks read this state without changing it.
 * Each check treats a null activity or a null list as false rather than failing.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

public class RechargeInfo implements Serializable {

    //首冲活动
    FirstRechargeInfo firstRechargeActivity;

    //充值信息
    List<RechargeItemInfo> rechargeList;
    //充值活动id
    int rechargeActivityId;
    //充值开始时间
    long rechargeStartTime;
    //充值结束时间
    long rechargeEndTime;

    /**
     * True only when an activity is present and its own isValid reports true. A null activity
     * short-circuits to false before isValid is ever called.
     */
    public boolean haveValidFirstRechargeActivity() {
        return firstRechargeActivity != null && firstRechargeActivity.isValid();
    }

    /**
     * Scans items in list order and stops at the first whose discounts type is 3. An empty or null
     * list gives false. Example: types 1, 3, 2 return true after the second item, and the third is
     * never read.
     */
    public boolean haveGiftActivity() {
        boolean res = false;
        if (rechargeList != null) {
            for (RechargeItemInfo info : rechargeList) {
                if (info.getDiscountsType() == 3) {
                    res = true;
                    break;
                }
            }
        }
        return res;
    }

    public FirstRechargeInfo getFirstRechargeActivity() {
        return firstRechargeActivity;
    }

    public void setFirstRechargeActivity(FirstRechargeInfo firstRechargeActivity) {
        this.firstRechargeActivity = firstRechargeActivity;
    }

    public List<RechargeItemInfo> getRechargeList() {
        return rechargeList;
    }

    public void setRechargeList(List<RechargeItemInfo> rechargeList) {
        this.rechargeList = rechargeList;
    }

    public int getRechargeActivityId() {
        return rechargeActivityId;
    }

    public void setRechargeActivityId(int rechargeActivityId) {
        this.rechargeActivityId = rechargeActivityId;
    }

    public long getRechargeStartTime() {
        return rechargeStartTime;
    }

    public void setRechargeStartTime(long rechargeStartTime) {
        this.rechargeStartTime = rechargeStartTime;
    }

    public long getRechargeEndTime() {
        return rechargeEndTime;
    }

    public void setRechargeEndTime(long rechargeEndTime) {
        this.rechargeEndTime = rechargeEndTime;
    }
}
