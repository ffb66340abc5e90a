/*
 * Holds one user entry: userId, realName, avatar address userImg, sign, an int relation code and a
 * fansGroup flag, each with a getter and setter.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class AttentionInfo implements Serializable {
    private long userId;
    private String realName;
    private String userImg;
    private String sign;
    /**
     * An int code stored as given; no values are defined or checked in this class.
     */
    private int relation;
    /**
     * Reads false until set, like every boolean field here.
     */
    private boolean fansGroup;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public boolean isFansGroup() {
        return fansGroup;
    }

    public void setFansGroup(boolean fansGroup) {
        this.fansGroup = fansGroup;
    }
}
