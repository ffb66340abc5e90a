/*
 * Serializable record of one bet entry. It holds bet, publish and finish times, an event id, bet
 * and gain amounts, result, status and vote-type codes, display titles and a userBetResult flag.
 * Fields are package-private, so code in the same package can read or write them directly and
 * bypass the accessors. No accessor validates or derives anything; each one stores or returns the
 * field as it is.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class StarWarsInfo implements Serializable {
    long betDate;

    long finishedTime;
    long publicTime;

    /**
     * gEventId has one getter and two setters, one for each argument type.
     */
    long gEventId;

    int result;
    int betValue;
    int gainValue;
    int status;
    int voteType;

    String statusDesc;
    String title;
    String supportTitle;
    /**
     * userBetResult stays false until it is set.
     */
    boolean userBetResult;

    public int getVoteType() {
        return voteType;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public String getSupportTitle() {
        return supportTitle;
    }

    public void setSupportTitle(String supportTitle) {
        this.supportTitle = supportTitle;
    }

    /**
     * Primitive overload: an int or long argument resolves here, because Java prefers widening
     * over boxing, and the value is stored as a long.
     */
    public void setgEventId(long gEventId) {
        this.gEventId = gEventId;
    }

    public long getBetDate() {
        return betDate;
    }

    public void setBetDate(long betDate) {
        this.betDate = betDate;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(long publicTime) {
        this.publicTime = publicTime;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getBetValue() {
        return betValue;
    }

    public void setBetValue(int betValue) {
        this.betValue = betValue;
    }

    public int getGainValue() {
        return gainValue;
    }

    public void setGainValue(int gainValue) {
        this.gainValue = gainValue;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(long finishedTime) {
        this.finishedTime = finishedTime;
    }

    public long getgEventId() {
        return gEventId;
    }

    /**
     * Boxed overload: an Integer object resolves here and is unboxed, then widened to long. For
     * example, Integer.valueOf(7) stores 7L.
     */
    public void setgEventId(Integer gEventId) {
        this.gEventId = gEventId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isUserBetResult() {
        return userBetResult;
    }

    public void setUserBetResult(boolean userBetResult) {
        this.userBetResult = userBetResult;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
