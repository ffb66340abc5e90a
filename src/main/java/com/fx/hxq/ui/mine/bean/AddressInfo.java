/*
 * Holds one address entry: id, recipient realName, mobile, area, street address and a defaulted
 * flag. Each is a private field with a plain getter and setter. It is Serializable, so it can be
 * written whole with Java serialization.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class AddressInfo implements Serializable {

    private long id;
    private String realName;
    private String mobile;
    private String area;
    private String address;
    /**
     * Starts false; the setters check nothing, so any number of entries can hold true at once.
     */
    private boolean defaulted;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDefaulted() {
        return defaulted;
    }

    public void setDefaulted(boolean defaulted) {
        this.defaulted = defaulted;
    }
}
