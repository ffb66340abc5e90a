/*
 * Serializable record of one contribution entry. It holds an id, a title, and creation, audit and
 * finish times. It also holds a true and a false title, each with an int user id, plus a failure
 * type string and a starting value. Four short constants name the status codes 0 to 3, but no
 * field in this class is compared with them. Every field is private and reached only through plain
 * getters and setters with no checks, so values are kept exactly as set.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class StarWarContribute implements Serializable{

    /**
     * Status codes as short values: generated 0, auditing 1, wait 2, invalidate 3. They are public
     * static, so using them needs no instance.
     */
    public final static short TYPE_GENERATED = 0;
    public final static short TYPE_AUDITING = 1;
    public final static short TYPE_WAIT = 2;
    public final static short TYPE_INVALIDATE = 3;

    /**
     * The three times are plain long values with no unit enforced here. An unset time reads as 0.
     */
    private long auditTime;
    private long createdTime;
    private long finishedTime;
    private long id;
    private String title;
    private String trueTitle;
    private String falseTitle;
    /**
     * failType is stored as a String, unlike the numeric status constants above.
     */
    private String failType;
    private int trueUserId;
    private int falseUserId;
    /**
     * startXingValue is stored as given, with no range check.
     */
    private int startXingValue;

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public String getFailType() {
        return failType;
    }

    public void setFailType(String failType) {
        this.failType = failType;
    }

    public int getTrueUserId() {
        return trueUserId;
    }

    public void setTrueUserId(int trueUserId) {
        this.trueUserId = trueUserId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getFalseTitle() {
        return falseTitle;
    }

    public void setFalseTitle(String falseTitle) {
        this.falseTitle = falseTitle;
    }

    public int getFalseUserId() {
        return falseUserId;
    }

    public void setFalseUserId(int falseUserId) {
        this.falseUserId = falseUserId;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(long finishedTime) {
        this.finishedTime = finishedTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStartXingValue() {
        return startXingValue;
    }

    public void setStartXingValue(int startXingValue) {
        this.startXingValue = startXingValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTrueTitle() {
        return trueTitle;
    }

    public void setTrueTitle(String trueTitle) {
        this.trueTitle = trueTitle;
    }
}
