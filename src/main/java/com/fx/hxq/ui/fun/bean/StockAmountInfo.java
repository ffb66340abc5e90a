/*
 * Serializable row for one holding: a user's realname and image, and a hold count and a total
 * value, both longs, each reached through a plain getter and setter.
 */
package com.fx.hxq.ui.fun.bean;

import java.io.Serializable;

public class StockAmountInfo implements Serializable {

    private String realname;
    private String userImg;
    /**
     * Both counts default to 0 when never set, and this class does not tie totalValue to
     * holdCount.
     */
    private long holdCount;
    private long totalValue;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public long getHoldCount() {
        return holdCount;
    }

    public void setHoldCount(long holdCount) {
        this.holdCount = holdCount;
    }

    public long getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(long totalValue) {
        this.totalValue = totalValue;
    }
}
