/*
 * Serializable record of a user's name, images, grade name and counters, set and read field by
 * field through getters and setters, with no validation and no derived values.
 */
package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;

public class AskUserInfo implements Serializable {

    /**
     * The four strings stay null until set, so code that shows them must allow for that.
     */
    private String realName;
    private String userImg;
    private String hangingImg;
    private String gradeName;
    /**
     * hasMember is an int rather than a boolean; whatever value is set is returned unchanged, and
     * it is 0 when never set.
     */
    private int hasMember;
    private int needIntegral;
    private int winRate;
    private int rank;
    private int weekIntegral;
    /**
     * Its getter uses the is-prefix form usual for a boolean bean property, so the pair reads as
     * isFansGroup and setFansGroup.
     */
    private boolean fansGroup;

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

    public String getHangingImg() {
        return hangingImg;
    }

    public void setHangingImg(String hangingImg) {
        this.hangingImg = hangingImg;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getHasMember() {
        return hasMember;
    }

    public void setHasMember(int hasMember) {
        this.hasMember = hasMember;
    }

    public int getNeedIntegral() {
        return needIntegral;
    }

    public void setNeedIntegral(int needIntegral) {
        this.needIntegral = needIntegral;
    }

    public int getWinRate() {
        return winRate;
    }

    public void setWinRate(int winRate) {
        this.winRate = winRate;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getWeekIntegral() {
        return weekIntegral;
    }

    public void setWeekIntegral(int weekIntegral) {
        this.weekIntegral = weekIntegral;
    }

    public boolean isFansGroup() {
        return fansGroup;
    }

    public void setFansGroup(boolean fansGroup) {
        this.fansGroup = fansGroup;
    }
}
