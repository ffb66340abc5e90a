/*
 * Serializable record for one user row: a grade, two image strings, a nickname, a long integral
 * total, a rank index, a long user id and two membership flags. All fields are read and written
 * through plain getters and setters with no checks.
 */
package com.fx.hxq.ui.group.support.bean;

import java.io.Serializable;

public class SupportTributeUser implements Serializable{
    private int grade;
    private String hangingImg;
    /**
     * An int flag kept apart from the boolean fansGroup below; the code places no limit on its
     * values.
     */
    private int hasMember;
    private String headImg;
    /**
     * A long, so totals past the int range fit without overflow.
     */
    private long integral;
    private String nickname;
    /**
     * Stored as given; nothing ties it to the row's position in SupportTributeData's list.
     */
    private int rankIndex;
    private long userId;
    /**
     * Package-private unlike the other fields, and read through isFansGroup, the usual boolean
     * getter form; it is false until set.
     */
    boolean fansGroup;

    public String getHangingImg() {
        return hangingImg;
    }

    public boolean isFansGroup() {
        return fansGroup;
    }

    public void setFansGroup(boolean fansGroup) {
        this.fansGroup = fansGroup;
    }

    public void setHangingImg(String hangingImg) {
        this.hangingImg = hangingImg;
    }

    public int getHasMember() {
        return hasMember;
    }

    public void setHasMember(int hasMember) {
        this.hasMember = hasMember;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRankIndex() {
        return rankIndex;
    }

    public void setRankIndex(int rankIndex) {
        this.rankIndex = rankIndex;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
