/*
 * Serializable holder of a prop's code, category, integral and num behind plain accessors.
 * VoteCardAdapter prints num as how many cards are held and integral, a long, as the points each
 * one offsets.
 */
package com.fx.hxq.ui.starwar.bean;

import java.io.Serializable;

public class StarPropInfo implements Serializable {

    private String code;
    private int category;
    private long integral;
    private int num;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
