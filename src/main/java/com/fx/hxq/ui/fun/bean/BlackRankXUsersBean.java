/*
 * Serializable holder of one user's id, realname and headImg, with plain getters and setters and
 * no logic. Fields stay 0 or null until set, so readers must allow null strings.
 */
package com.fx.hxq.ui.fun.bean;

import java.io.Serializable;

public class BlackRankXUsersBean implements Serializable {

    private long id;
    private String realname;
    private String headImg;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
