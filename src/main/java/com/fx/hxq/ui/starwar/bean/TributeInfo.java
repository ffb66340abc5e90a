/*
 * Holds one entry of a tribute ranking: a user's id, name, avatar and hanging image, member and
 * fans-group flags, plus bet value, bet result, position and agree and mine flags. It is a plain
 * mutable bean whose accessors only read and write the matching field, and it implements
 * Serializable so instances can pass through Java serialization.
 */
package com.fx.hxq.ui.starwar.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field changes it.
 */
public class TributeInfo implements Serializable {
    /**
     * Every field except hangingImg is package-private, so classes in this package can read and
     * write them directly without the setters.
     */
    boolean isAgree;
    String headImg;
    String realname;
    int hasMember;
    long userId;
    int betValue;
    int index;
    int betResult;
    private String hangingImg;
    boolean isMine;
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

    public int getBetResult() {
        return betResult;
    }

    public void setBetResult(int betResult) {
        this.betResult = betResult;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public boolean isAgree() {
        return isAgree;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    public int getBetValue() {
        return betValue;
    }

    public void setBetValue(int betValue) {
        this.betValue = betValue;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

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
}
