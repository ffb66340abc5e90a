/*
 * Describes one prize entry: id, an int type, prizeName, icon address, winnerNum, activityName and
 * winnerRecordId. Each has a getter and setter. It is Serializable, so it can be passed whole.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class ChargePrizeListBean implements Serializable {

    private long id;
    /**
     * An unchecked int; its values are not defined here.
     */
    private int type;
    private String prizeName;
    private String icon;
    private int winnerNum;
    private String activityName;
    /**
     * A separate long from id; both read 0 until set.
     */
    private long winnerRecordId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getWinnerNum() {
        return winnerNum;
    }

    public void setWinnerNum(int winnerNum) {
        this.winnerNum = winnerNum;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public long getWinnerRecordId() {
        return winnerRecordId;
    }

    public void setWinnerRecordId(long winnerRecordId) {
        this.winnerRecordId = winnerRecordId;
    }
}
