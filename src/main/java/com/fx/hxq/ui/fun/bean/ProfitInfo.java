/*
 * Serializable holder of a single integer profit value, with a plain getter and setter.
 */
package com.fx.hxq.ui.fun.bean;

import java.io.Serializable;

public class ProfitInfo implements Serializable {

    private int profit;

    public int getProfit() {
        return profit;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }
}
