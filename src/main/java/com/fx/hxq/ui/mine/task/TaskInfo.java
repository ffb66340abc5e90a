/*
 * Carries one task as a Serializable bean: a numeric code, a name, an award type with its points,
 * completion and limit counters, and a target point value, each reachable through its own getter
 * and setter. It computes nothing, so any check of progress against the limit is left to the code
 * that reads it.
 */
package com.fx.hxq.ui.mine.task;

import java.io.Serializable;

public class TaskInfo implements Serializable {

    private int code;
    private String name;
    /**
     * A plain int code; no mapping of its values is made in this class.
     */
    private int awardType;
    private int awardPoint;
    /**
     * Stored independently of limitCount; nothing here keeps completeCount at or below the limit.
     */
    private int completeCount;
    private int limitCount;
    private int completeTargetPoint;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAwardType() {
        return awardType;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    public int getAwardPoint() {
        return awardPoint;
    }

    public void setAwardPoint(int awardPoint) {
        this.awardPoint = awardPoint;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public int getCompleteTargetPoint() {
        return completeTargetPoint;
    }

    public void setCompleteTargetPoint(int completeTargetPoint) {
        this.completeTargetPoint = completeTargetPoint;
    }
}
