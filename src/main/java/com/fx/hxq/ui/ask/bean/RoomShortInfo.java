/*
 * Serializable record of a room number, a beInviter id, a bet value and a content string.
 */
package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;

public class RoomShortInfo implements Serializable {

    /**
     * roomNo and beInviter are longs and betValue is an int; all start at 0, and content at null,
     * until set.
     */
    private long roomNo;
    private long beInviter;
    private int betValue;
    private String content;

    public long getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(long roomNo) {
        this.roomNo = roomNo;
    }

    public long getBeInviter() {
        return beInviter;
    }

    public void setBeInviter(long beInviter) {
        this.beInviter = beInviter;
    }

    public int getBetValue() {
        return betValue;
    }

    public void setBetValue(int betValue) {
        this.betValue = betValue;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
