/*
 * Serializable holder for one ranking index: an integer callType, a long waitTime and seven double
 * components, each behind a plain getter and setter with no checks or derived values.
 */
package com.fx.hxq.ui.fun.bean;

import java.io.Serializable;

/**
 * The index parts are fractional values; callers show them cut to whole numbers.
 */
public class RankIndexInfo implements Serializable {

    /**
     * Kept as a plain int code; this class defines no values for it, so its meaning rests with the
     * code that sets and reads it.
     */
    private int callType;
    /**
     * A long, unlike the double index parts; this class does not fix its unit.
     */
    private long waitTime;
    /**
     * This and the six doubles below default to 0.0 when never set, so an absent part reads as
     * zero rather than failing.
     */
    private double thirdIndex;
    private double callValue;
    private double stockPublish;
    private double joinQa;
    private double circleInteract;
    private double makeOutQa;
    private double authorHome;

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public double getThirdIndex() {
        return thirdIndex;
    }

    public void setThirdIndex(double thirdIndex) {
        this.thirdIndex = thirdIndex;
    }

    public double getCallValue() {
        return callValue;
    }

    public void setCallValue(double callValue) {
        this.callValue = callValue;
    }

    public double getStockPublish() {
        return stockPublish;
    }

    public void setStockPublish(double stockPublish) {
        this.stockPublish = stockPublish;
    }

    public double getJoinQa() {
        return joinQa;
    }

    public void setJoinQa(double joinQa) {
        this.joinQa = joinQa;
    }

    public double getCircleInteract() {
        return circleInteract;
    }

    public void setCircleInteract(double circleInteract) {
        this.circleInteract = circleInteract;
    }

    public double getMakeOutQa() {
        return makeOutQa;
    }

    public void setMakeOutQa(double makeOutQa) {
        this.makeOutQa = makeOutQa;
    }

    public double getAuthorHome() {
        return authorHome;
    }

    public void setAuthorHome(double authorHome) {
        this.authorHome = authorHome;
    }
}
