/*
 * Serializable holder for one comment: its own id, eventId and author fields, content, time, reply
 * target, praise state and bet figures, each read and written through a plain getter and setter.
 * No setter checks or converts its value, so strings may be null and numbers zero or negative; on
 * a new instance numbers read 0 and flags false. With no declared serialVersionUID, Java derives
 * one from the class's members, so adding, removing or retyping a field stops older serialized
 * instances from being read back.
 */
package com.fx.hxq.ui.starwar.bean;

import java.io.Serializable;

public class StarCommentInfo implements Serializable {

    /**
     * id, eventId, userId and replyUserId are long, so they hold values beyond int range; an unset
     * one reads as 0.
     */
    private long id;
    private long eventId;
    private long userId;
    private String realname;
    private String userHeadImg;
    private String hangingImg;
    private String signature;
    /**
     * hasMember is an int, not a boolean like fansGroup, so callers compare it as a number.
     */
    private int hasMember;
    private boolean fansGroup;
    private String content;
    /**
     * createdTime is a long with no unit fixed here; nothing in this class converts it.
     */
    private long createdTime;
    private long replyUserId;
    private String replayRealname;
    /**
     * bePraiseCount and bePraiseFlag are set independently; nothing keeps the count in step with
     * the flag.
     */
    private int bePraiseCount;
    private boolean bePraiseFlag;
    private int totalCount;
    private int userBetValue;
    /**
     * betResult is an int code rather than a boolean, and this class gives no meaning to its
     * values.
     */
    private int betResult;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getHangingImg() {
        return hangingImg;
    }

    public void setHangingImg(String hangingImg) {
        this.hangingImg = hangingImg;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getHasMember() {
        return hasMember;
    }

    public void setHasMember(int hasMember) {
        this.hasMember = hasMember;
    }

    public boolean isFansGroup() {
        return fansGroup;
    }

    public void setFansGroup(boolean fansGroup) {
        this.fansGroup = fansGroup;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(long replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplayRealname() {
        return replayRealname;
    }

    public void setReplayRealname(String replayRealname) {
        this.replayRealname = replayRealname;
    }

    public int getBePraiseCount() {
        return bePraiseCount;
    }

    public void setBePraiseCount(int bePraiseCount) {
        this.bePraiseCount = bePraiseCount;
    }

    public boolean isBePraiseFlag() {
        return bePraiseFlag;
    }

    public void setBePraiseFlag(boolean bePraiseFlag) {
        this.bePraiseFlag = bePraiseFlag;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getUserBetValue() {
        return userBetValue;
    }

    public void setUserBetValue(int userBetValue) {
        this.userBetValue = userBetValue;
    }

    public int getBetResult() {
        return betResult;
    }

    public void setBetResult(int betResult) {
        this.betResult = betResult;
    }
}
