/*
 * A serializable holder of a userId, a realname and a userImg string, with plain getters and
 * setters and no other logic. The fields stay null or 0 until set.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private long userId;
    private String realname;
    private String userImg;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
