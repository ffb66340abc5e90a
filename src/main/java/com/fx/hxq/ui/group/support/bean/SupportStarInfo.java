/*
 * Serializable holder for one record on a support screen: image and title strings, a weekly rank
 * and a weekly value, a compare value, an attention count and a three-field group for the x user.
 * Every accessor reads or writes its field directly, with no validation or defaults beyond Java's
 * own zero and null.
 */
package com.fx.hxq.ui.group.support.bean;

import java.io.Serializable;

public class SupportStarInfo implements Serializable {

    private String bgImg;
    private int compareValue;
    private int popularWeekRank;
    private int popularWeekValue;
    private String title;
    private String fansName;
    /**
     * The three xUser fields each have two accessor pairs, one spelled with an upper-case X and
     * one with a lower-case x. Both pairs read and write the same field, so a value set through
     * one spelling is returned by the other.
     */
    private String xUserHeadImg;
    /**
     * Kept as a long, unlike the int counters above, so ids beyond the int range fit.
     */
    private long xUserId;
    private String xUserRealname;

    private int attentions;


    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public int getCompareValue() {
        return compareValue;
    }

    public void setCompareValue(int compareValue) {
        this.compareValue = compareValue;
    }

    public int getPopularWeekRank() {
        return popularWeekRank;
    }

    public void setPopularWeekRank(int popularWeekRank) {
        this.popularWeekRank = popularWeekRank;
    }

    public int getPopularWeekValue() {
        return popularWeekValue;
    }

    public void setPopularWeekValue(int popularWeekValue) {
        this.popularWeekValue = popularWeekValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Upper-case accessors; getxUserHeadImg and the other lower-case accessors below work on these
     * same fields.
     */
    public String getXUserHeadImg() {
        return xUserHeadImg;
    }

    public void setXUserHeadImg(String xUserHeadImg) {
        this.xUserHeadImg = xUserHeadImg;
    }

    public long getXUserId() {
        return xUserId;
    }

    public void setXUserId(long xUserId) {
        this.xUserId = xUserId;
    }

    public String getXUserRealname() {
        return xUserRealname;
    }

    public void setXUserRealname(String xUserRealname) {
        this.xUserRealname = xUserRealname;
    }

    /**
     * Lower-case spellings of the three xUser accessors. They share fields with the upper-case
     * ones, so renaming or removing a field means editing both pairs.
     */
    public String getxUserHeadImg() {
        return xUserHeadImg;
    }

    public void setxUserHeadImg(String xUserHeadImg) {
        this.xUserHeadImg = xUserHeadImg;
    }

    public long getxUserId() {
        return xUserId;
    }

    public void setxUserId(long xUserId) {
        this.xUserId = xUserId;
    }

    public String getxUserRealname() {
        return xUserRealname;
    }

    public void setxUserRealname(String xUserRealname) {
        this.xUserRealname = xUserRealname;
    }

    public String getFansName() {
        return fansName;
    }

    public void setFansName(String fansName) {
        this.fansName = fansName;
    }

    public int getAttentions() {
        return attentions;
    }

    public void setAttentions(int attentions) {
        this.attentions = attentions;
    }
}
