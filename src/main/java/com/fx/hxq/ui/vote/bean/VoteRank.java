/*
 * One row of a vote ranking as plain getters and setters: a user id, an int count and a RelateUser
 * object. Nothing is checked or derived.
 */
package com.fx.hxq.ui.vote.bean;

import com.fx.hxq.ui.discover.bean.RelateUser;

import java.io.Serializable;

public class VoteRank implements Serializable {

    private long userId;
    private int num;
    private RelateUser userVo;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public RelateUser getUserVo() {
        return userVo;
    }

    public void setUserVo(RelateUser userVo) {
        this.userVo = userVo;
    }
}
