/*
 * Serializable record of one support option: an id, a consume type, the points it consumes and the
 * points it awards. It has plain getters and setters and no checks.
 */
package com.fx.hxq.ui.group.support.bean;

import java.io.Serializable;

public class SupportItem implements Serializable {

    /**
     * Every field is zero until set.
     */
    private long id;
    private int consumeType;
    private int consumePoint;
    private int awardPoint;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(int consumeType) {
        this.consumeType = consumeType;
    }

    public int getConsumePoint() {
        return consumePoint;
    }

    public void setConsumePoint(int consumePoint) {
        this.consumePoint = consumePoint;
    }

    public int getAwardPoint() {
        return awardPoint;
    }

    public void setAwardPoint(int awardPoint) {
        this.awardPoint = awardPoint;
    }
}
