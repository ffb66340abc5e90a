/*
 * Serializable bundle of one star's ranking index (a RankIndexInfo), a list of UserBaseInfo users
 * and an attention flag, each read and written only through its plain getter and setter.
 */
package com.fx.hxq.ui.fun.bean;

import com.fx.hxq.ui.mine.bean.UserBaseInfo;

import java.io.Serializable;
import java.util.List;

public class RankDetailTopInfo implements Serializable {

    private RankIndexInfo uXUserIndex;
    private List<UserBaseInfo> users;
    private boolean attention;

    /**
     * The accessor names getuXUserIndex and setuXUserIndex keep the field's lower-case first
     * letter.
     */
    public RankIndexInfo getuXUserIndex() {
        return uXUserIndex;
    }

    public void setuXUserIndex(RankIndexInfo uXUserIndex) {
        this.uXUserIndex = uXUserIndex;
    }

    public List<UserBaseInfo> getUsers() {
        return users;
    }

    public void setUsers(List<UserBaseInfo> users) {
        this.users = users;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
