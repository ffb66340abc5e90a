/*
 * Serializable value holder for one user's record: a cash point count, a head image string, a
 * nickname and three other int fields. Each field has a plain getter and setter with no validation
 * or conversion, so whatever value the caller sets is returned unchanged.
 */
package com.fx.hxq.ui.group.support.bean;

import java.io.Serializable;

public class MyCashInfo implements Serializable {

    private int cashpoint;

    /**
     * Kept as an int here, while SupportTributeUser keeps a field of the same name as a String.
     */
    private int hangingImg;

    private String headImg;

    private String nickname;

    private int serialSign;

    private int totalSign;

    public int getCashpoint() {
        return cashpoint;
    }

    public void setCashpoint(int cashpoint) {
        this.cashpoint = cashpoint;
    }

    public int getHangingImg() {
        return hangingImg;
    }

    public void setHangingImg(int hangingImg) {
        this.hangingImg = hangingImg;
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
