/*
 * One draw win as listed in DrawWinRecord.content: prizeName, createdTime, an id, and the
 * consignee, tel and address for the prize.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class DrawWinRecordItem implements Serializable {
    private String prizeName;
    /**
     * A long with no unit fixed in this class; it is 0 until set.
     */
    private long createdTime;


    private long id;
    /**
     * consignee, tel and address stay null until set; nothing here checks their format.
     */
    private String consignee;
    private String tel;
    private String address;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
