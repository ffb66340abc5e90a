/*
 * Mutable Serializable record for one item with two opposing sides, "true" and "false". Each side
 * has its own title, image, video, real name, user count and bet sum. Shared values sit beside
 * them: title, background image, id, finish time, a total count, a flag and integer type and
 * status codes. Every member is a plain getter or setter with no checks and no derived values.
 * eventType starts at 1, and every other field starts at its Java default (null, 0 or false). The
 * fields are package-private, so classes in this package can also bypass the accessors.
 */
package com.fx.hxq.ui.home.bean;

import java.io.Serializable;

public class MarsInfo implements Serializable {
    /**
     * title, bgImg and id are single values for the whole item, while each true/false pair below
     * stores one value per side; the class never compares or combines the two sides.
     */
    String title;
    String bgImg;
    long id;
    /**
     * Stored as a raw long exactly as given; no unit or time-zone conversion happens here.
     */
    long finishedTime;
    /**
     * Its getter is isSuperscript rather than getSuperscript, the usual bean form for a boolean,
     * so the property name stays superscript.
     */
    boolean superscript;
    String trueTitle;
    String falseTitle;
    /**
     * Not tied to the per-side user counts: after setTrueBetUserCounts(3) and
     * setFalseBetUserCounts(4), getBetCounts still returns whatever was last set, 0 on a new
     * instance, not 7.
     */
    int betCounts;
    String falseVideo;
    String trueVideo;
    String falseImage;
    String trueImage;
    /**
     * A new instance reports 1 here rather than 0 until setEventType is called, so code that
     * treats 0 as unset cannot use this field that way.
     */
    int eventType = 1;
    String falseRealname;
    String trueRealname;
    /**
     * Kept apart from the per-side sums; nothing checks that a bet reaches this value.
     */
    int startBetValue;
    int trueBetUserCounts;
    int falseBetUserCounts;
    /**
     * trueBetSum and falseBetSum are separate ints; any total or ratio between the sides has to be
     * computed by the caller.
     */
    int trueBetSum;
    int falseBetSum;
    /**
     * voteType and status are bare int codes with no constants or range checks in this class; both
     * read 0 when never set.
     */
    int voteType;
    int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVoteType() {
        return voteType;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public int getFalseBetSum() {
        return falseBetSum;
    }

    public void setFalseBetSum(int falseBetSum) {
        this.falseBetSum = falseBetSum;
    }

    public int getTrueBetSum() {
        return trueBetSum;
    }

    public void setTrueBetSum(int trueBetSum) {
        this.trueBetSum = trueBetSum;
    }

    public int getFalseBetUserCounts() {
        return falseBetUserCounts;
    }

    public void setFalseBetUserCounts(int falseBetUserCounts) {
        this.falseBetUserCounts = falseBetUserCounts;
    }

    public int getTrueBetUserCounts() {
        return trueBetUserCounts;
    }

    public void setTrueBetUserCounts(int trueBetUserCounts) {
        this.trueBetUserCounts = trueBetUserCounts;
    }

    public int getStartBetValue() {
        return startBetValue;
    }

    public void setStartBetValue(int startBetValue) {
        this.startBetValue = startBetValue;
    }

    public String getTrueRealname() {
        return trueRealname;
    }

    public void setTrueRealname(String trueRealname) {
        this.trueRealname = trueRealname;
    }

    public String getFalseRealname() {
        return falseRealname;
    }

    public void setFalseRealname(String falseRealname) {
        this.falseRealname = falseRealname;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getFalseImage() {
        return falseImage;
    }

    public void setFalseImage(String falseImage) {
        this.falseImage = falseImage;
    }

    public String getTrueImage() {
        return trueImage;
    }

    public void setTrueImage(String trueImage) {
        this.trueImage = trueImage;
    }

    public String getTrueVideo() {
        return trueVideo;
    }

    public void setTrueVideo(String trueVideo) {
        this.trueVideo = trueVideo;
    }

    public String getFalseVideo() {
        return falseVideo;
    }

    public void setFalseVideo(String falseVideo) {
        this.falseVideo = falseVideo;
    }

    public String getFalseTitle() {
        return falseTitle;
    }

    public void setFalseTitle(String falseTitle) {
        this.falseTitle = falseTitle;
    }

    public int getBetCounts() {
        return betCounts;
    }

    public void setBetCounts(int betCounts) {
        this.betCounts = betCounts;
    }

    public String getTrueTitle() {
        return trueTitle;
    }

    public void setTrueTitle(String trueTitle) {
        this.trueTitle = trueTitle;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(long finishedTime) {
        this.finishedTime = finishedTime;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSuperscript() {
        return superscript;
    }

    public void setSuperscript(boolean superscript) {
        this.superscript = superscript;
    }
}
