/*
 * Serializable bean holding userName, tel and address as plain strings; each setter stores its
 * value unchanged, including null.
 */
package com.fx.hxq.ui.discover.movement.bean;

import java.io.Serializable;

public class ActivityRecord implements Serializable {

    private String userName;
    private String tel;
    private String address;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
