/*
 * Serializable bundle for one star's weekly star-coin top: a name string, one UserBaseInfo held as
 * presentUser, and a list of contributing users, each behind a plain getter and setter.
 */
package com.fx.hxq.ui.fun.bean;

import com.fx.hxq.ui.mine.bean.UserBaseInfo;

import java.io.Serializable;
import java.util.List;

public class StarCoinWeekTopInfo implements Serializable {

    private String xRealname;
    private UserBaseInfo presentUser;
    private List<UserBaseInfo> devoteUsers;

    /**
     * The accessors getxRealname and setxRealname keep the field's lower-case first letter.
     */
    public String getxRealname() {
        return xRealname;
    }

    public void setxRealname(String xRealname) {
        this.xRealname = xRealname;
    }

    public UserBaseInfo getPresentUser() {
        return presentUser;
    }

    public void setPresentUser(UserBaseInfo presentUser) {
        this.presentUser = presentUser;
    }

    public List<UserBaseInfo> getDevoteUsers() {
        return devoteUsers;
    }

    public void setDevoteUsers(List<UserBaseInfo> devoteUsers) {
        this.devoteUsers = devoteUsers;
    }
}
