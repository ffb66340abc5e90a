/*
 * Holds a user's task-page values, such as points, avatar, nickname and sign-in counts, as plain
 * fields with getter and setter pairs and no logic. Because it implements Serializable, it can be
 * stored as a serializable Bundle or Intent extra.
 */
package com.fx.hxq.ui.mine.task;

import java.io.Serializable;

public class TaskUserInfo implements Serializable{
    int cashpoint;
    String headImg;
    String nickname;
    int serialSign,totalSign; //连续签到,累计签到

    /**
     * Kept as an int rather than a boolean; the shown code gives no meaning for its values.
     */
    int hasMember;
    String hangingImg;
    /**
     * A boolean whose getter uses the is prefix, the form bean-style property lookup expects.
     */
    boolean fansGroup;

    public boolean isFansGroup() {
        return fansGroup;
    }

    public void setFansGroup(boolean fansGroup) {
        this.fansGroup = fansGroup;
    }

    public int getHasMember() {
        return hasMember;
    }

    public void setHasMember(int hasMember) {
        this.hasMember = hasMember;
    }

    public String getHangingImg() {
        return hangingImg;
    }

    public void setHangingImg(String hangingImg) {
        this.hangingImg = hangingImg;
    }

    public int getCashpoint() {
        return cashpoint;
    }

    public void setCashpoint(int cashpoint) {
        this.cashpoint = cashpoint;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSerialSign() {
        return serialSign;
    }

    public void setSerialSign(int serialSign) {
        this.serialSign = serialSign;
    }

    public int getTotalSign() {
        return totalSign;
    }

    public void setTotalSign(int totalSign) {
        this.totalSign = totalSign;
    }
}
