/*
 * A serializable holder of a number, a float price and a long createdTime, with plain getters and
 * setters. All three stay at zero until set, and no field is checked.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class RechargeRecordInfo implements Serializable {
    private int number;
    private float price;
    private long createdTime;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
