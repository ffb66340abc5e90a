/*
 * Serializable bean for a listed user: id, name, head image, a float index, attention count,
 * title, a rise value and a total count. It only holds data, and every field has a plain getter
 * and setter with no checks.
 */
package com.fx.hxq.ui.discover.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    long xUserId;
    String xRealname;
    /**
     * Kept as a float, so fractional values survive; getXingIndex returns it unchanged.
     */
    float xingIndex;
    String headImg;
    int attentions;
    String title;
    /**
     * Stored as a String rather than a number, and nothing here parses it.
     */
    String rise;
    int totalTrans;

    public String getxRealname() {
        return xRealname;
    }

    public void setxRealname(String xRealname) {
        this.xRealname = xRealname;
    }

    public float getXingIndex() {
        return xingIndex;
    }

    public void setXingIndex(float xingIndex) {
        this.xingIndex = xingIndex;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public long getxUserId() {
        return xUserId;
    }

    public void setxUserId(long xUserId) {
        this.xUserId = xUserId;
    }

    public int getAttentions() {
        return attentions;
    }

    public void setAttentions(int attentions) {
        this.attentions = attentions;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRise() {
        return rise;
    }

    public void setRise(String rise) {
        this.rise = rise;
    }

    public int getTotalTrans() {
        return totalTrans;
    }

    public void setTotalTrans(int totalTrans) {
        this.totalTrans = totalTrans;
    }
}
