/*
 * Serializable bean holding one order string for a unified payment order.
 */
package com.fx.hxq.module.thirdpart.bean;

import java.io.Serializable;

/** 自定义支付宝需要的统一下单bean
 */
public class AliBean implements Serializable{
    String orderStr;

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }
}
