/*
 * Serializable record of one user's xing value figures: an id, the owning userId, and total, used,
 * activity and plain xing values. All of them are read and written through getters and setters
 * with no computation.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class BlueSavingDetailInfo implements Serializable {

    /**
     * Every numeric field defaults to zero when never set, so a zero reading cannot be told apart
     * from an absent value.
     */
    private int activityXingValue;
    private long id;
    private int totalXingValue;
    private int usedXingValue;
    private long userId;

    /**
     * xingValue is a long while the other xing value fields are int, so it can hold amounts beyond
     * the int range that those cannot.
     */
    private long xingValue;


    public long getXingValue() {
        return xingValue;
    }

    public void setXingValue(long xingValue) {
        this.xingValue = xingValue;
    }

    public int getActivityXingValue() {
        return activityXingValue;
    }

    public void setActivityXingValue(int activityXingValue) {
        this.activityXingValue = activityXingValue;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTotalXingValue() {
        return totalXingValue;
    }

    public void setTotalXingValue(int totalXingValue) {
        this.totalXingValue = totalXingValue;
    }

    public int getUsedXingValue() {
        return usedXingValue;
    }

    public void setUsedXingValue(int usedXingValue) {
        this.usedXingValue = usedXingValue;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
