/*
 * Serializable description of one ranking period: its id, display name, and start and end times as
 * longs.
 */
package com.fx.hxq.ui.fun.bean;

import java.io.Serializable;

public class RankListInfo implements Serializable {

    /**
     * RankDetailActivity matches this id against the requested rank id and sends it as rankId.
     */
    private long id;
    private String name;
    /**
     * RankListAdapter formats startTime and endTime with the yyyy.MM.dd pattern through
     * STimeUtils.
     */
    private long startTime;
    private long endTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
