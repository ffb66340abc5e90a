/*
 * Weekly ranking entry that adds a numeric id.
 */
package com.fx.hxq.ui.group.bean;

public class WeekRankInfo extends WeekGroupInfo {
    long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
