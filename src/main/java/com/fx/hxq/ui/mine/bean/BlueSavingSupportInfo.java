/*
 * Serializable row describing one supporter in a ranking: rank position, support xing value, user
 * id, name, avatar and pendant image, plus membership and fan group flags. Each field has a plain
 * getter and setter.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class BlueSavingSupportInfo implements Serializable {

    /**
     * 排名
     */
    private int rankIndex;

    /**
     * 挂件
     */
    private String hangingImg;

    /**
     * 是否为粉丝团
     */
    private boolean fansGroup;

    /**
     * 会员，0-不是 1-是
     */
    private int hasMember;

    /**
     * 支持数
     */
    private int supportXingValue;

    /**
     * 用户id
     */
    private long userId;

    /**
     * 头像
     */
    private String userImg;

    /**
     * 用户名
     */
    private String username;

    /**
     * Image strings are stored exactly as given; no null or format check is made here.
     */
    public String getHangingImg() {
        return hangingImg;
    }

    public void setHangingImg(String hangingImg) {
        this.hangingImg = hangingImg;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style tools see this property as fansGroup.
     */
    public boolean isFansGroup() {
        return fansGroup;
    }

    public void setFansGroup(boolean fansGroup) {
        this.fansGroup = fansGroup;
    }

    /**
     * hasMember is an int flag, 0 for no and 1 for yes per the field comment, so it must be
     * compared numerically rather than treated as a boolean.
     */
    public int getHasMember() {
        return hasMember;
    }

    public void setHasMember(int hasMember) {
        this.hasMember = hasMember;
    }

    /**
     * rankIndex defaults to 0 when never set.
     */
    public int getRankIndex() {
        return rankIndex;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public int getSupportXingValue() {
        return supportXingValue;
    }

    public void setSupportXingValue(int supportXingValue) {
        this.supportXingValue = supportXingValue;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
