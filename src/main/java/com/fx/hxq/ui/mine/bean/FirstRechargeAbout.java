/*
 * One detail entry of FirstRechargeInfo: a currencyRechargeId, rechargeMoney and an int number,
 * each with a getter and setter.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class FirstRechargeAbout implements Serializable {

    private long currencyRechargeId;
    /**
     * A float, so amounts such as 0.1 are stored only approximately.
     */
    private float rechargeMoney;
    private int number;

    public long getCurrencyRechargeId() {
        return currencyRechargeId;
    }

    public void setCurrencyRechargeId(long currencyRechargeId) {
        this.currencyRechargeId = currencyRechargeId;
    }

    public float getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(float rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
