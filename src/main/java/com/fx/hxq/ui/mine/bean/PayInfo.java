/*
 * A plain serializable holder of six fields, each with a matching getter and setter and no other
 * logic. Strings stay null and status stays 0 until set.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class PayInfo implements Serializable {

    private String code;
    private String name;
    private String remark;
    private int status;
    /**
     * Defaults to false until setVisiable is called. The accessors keep this spelling: isVisiable
     * and setVisiable.
     */
    private boolean visiable;
    /**
     * Stored as an opaque string; nothing here parses or checks it.
     */
    private String orderStr;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isVisiable() {
        return visiable;
    }

    public void setVisiable(boolean visiable) {
        this.visiable = visiable;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }
}
