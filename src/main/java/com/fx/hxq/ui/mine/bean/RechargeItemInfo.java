/*
 * A serializable holder of an id, a float price, an int number and an int discountsType, each with
 * a plain getter and setter. price is a float, so decimal amounts are approximate; nothing here
 * rounds or formats them.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class RechargeItemInfo implements Serializable {

    private long id;
    private float price;
    private int number;
    private int discountsType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getDiscountsType() {
        return discountsType;
    }

    public void setDiscountsType(int discountsType) {
        this.discountsType = discountsType;
    }
}
