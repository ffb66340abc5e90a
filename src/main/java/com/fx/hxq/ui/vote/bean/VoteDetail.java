/*
 * Holds one vote's details as a serializable bean with no logic: scalar fields for text, images,
 * times, counts and limits, plus a list of VoteOption entries and a related user, and every field
 * has a plain getter and setter. VoteInfo wraps one instance and VoteResp carries that wrapper, so
 * a parsed VoteResp reaches this object through getDatas().getVote(). The short constants name
 * values for the type fields, but no method here checks a field against them or validates any
 * value.
 */
package com.fx.hxq.ui.vote.bean;

import com.fx.hxq.ui.discover.bean.RelateUser;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization writes the whole object, including options and
 * userVo. That succeeds only if VoteOption, RelateUser and the concrete list class held in options
 * are serializable as well; otherwise writing fails with NotSerializableException.
 */
public class VoteDetail implements Serializable {

    /**
     * These named values 0 to 2 are short while voteType is int, so a test such as getVoteType()
     * == VOTE_TYPE_LIMIT_EVERY_DAY widens the constant to 2 and works without a cast.
     */
    public static final short VOTE_TYPE_UNLIMIT = 0;
    public static final short VOTE_TYPE_LIMIT_EVERY_ACTIVITY = 1;
    public static final short VOTE_TYPE_LIMIT_EVERY_DAY = 2;
    /**
     * Values 0 and 1 for voteItemType, which is also int, so they compare the same way as the
     * constants above.
     */
    public static final short VOTE_ITEM_TYPE_SINGLE = 0;
    public static final short VOTE_ITEM_TYPE_MUTIL = 1;

    /**
     * Values 0 to 2 for betType, which is itself short, so setBetType accepts these constants
     * directly; an int argument would need a cast.
     */
    public static final short BET_TYPE_FREE = 0;
    public static final short BET_TYPE_INTEGRAL = 1;
    public static final short BET_TYPE_STAMP = 2;

    private long id;
    private String title;
    private String remark;
    private String shotImg;
    private String image;
    private String mainTitle;
    private int totalNum;
    private boolean recommend;
    private boolean isComment;
    /**
     * All times are stored as long values exactly as set; nothing here converts them or checks
     * them against each other, for example that startTime comes before endTime.
     */
    private long startTime;
    private long endTime;
    private long createdTime;
    private long updatedTime;
    private int status;
    private int voteCount;//参与人数
    private boolean onlyMember;
    private int virtualCount;
    private int voteType;
    private int credits;
    private boolean needCredits;
    /**
     * These limits are stored as given; nothing in this class enforces them against options,
     * usedFreeCount or freeMaxCount.
     */
    private int maxSelect;
    private int maxTimes;
    private int totalVoteTimes;//总投票数
    private int commentCount;
    private long publishTime;
    private List<VoteOption> options;
    private boolean canVote;
    private boolean haveDraw;
    private short betType;// 0免费1积分2抢戳
    private int betValue;// 抢戳数量
    private int usedFreeCount;// 投票次数
    private int freeMaxCount;// 免费投注次数
    private String content;
    /**
     * Kept as one raw string; any splitting on the separator is left to callers.
     */
    private String optionIds;//记录投票过的选项OptionId（;分割）
    private int voteItemType;
    private RelateUser userVo;

    public String getOptionIds() {
        return optionIds;
    }

    public void setOptionIds(String optionIds) {
        this.optionIds = optionIds;
    }

    public boolean isCanVote() {
        return canVote;
    }

    public void setCanVote(boolean canVote) {
        this.canVote = canVote;
    }

    public int getTotalVoteTimes() {
        return totalVoteTimes;
    }

    public void setTotalVoteTimes(int totalVoteTimes) {
        this.totalVoteTimes = totalVoteTimes;
    }

    public boolean isHaveDraw() {
        return haveDraw;
    }

    public void setHaveDraw(boolean haveDraw) {
        this.haveDraw = haveDraw;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getMaxTimes() {
        return maxTimes;
    }

    public void setMaxTimes(int maxTimes) {
        this.maxTimes = maxTimes;
    }

    public int getVoteType() {
        return voteType;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public boolean isNeedCredits() {
        return needCredits;
    }

    public void setNeedCredits(boolean needCredits) {
        this.needCredits = needCredits;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getShotImg() {
        return shotImg;
    }

    public void setShotImg(String shotImg) {
        this.shotImg = shotImg;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    /**
     * This pair and the isComment/setComment pair below read and write the same isComment field,
     * so both always agree. Under JavaBeans naming they appear as two properties, isComment and
     * comment, backed by one value.
     */
    public boolean isIsComment() {
        return isComment;
    }

    public void setIsComment(boolean isComment) {
        this.isComment = isComment;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getVirtualCount() {
        return virtualCount;
    }

    public void setVirtualCount(int virtualCount) {
        this.virtualCount = virtualCount;
    }

    /**
     * Returns the stored reference itself, possibly null, so changes made through the returned
     * list change this object's options.
     */
    public List<VoteOption> getOptions() {
        return options;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
     * list show up here.
     */
    public void setOptions(List<VoteOption> options) {
        this.options = options;
    }

    public boolean isOnlyMember() {
        return onlyMember;
    }

    public void setOnlyMember(boolean onlyMember) {
        this.onlyMember = onlyMember;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public short getBetType() {
        return betType;
    }

    public void setBetType(short betType) {
        this.betType = betType;
    }

    public int getBetValue() {
        return betValue;
    }

    public void setBetValue(int betValue) {
        this.betValue = betValue;
    }

    public int getUsedFreeCount() {
        return usedFreeCount;
    }

    public void setUsedFreeCount(int usedFreeCount) {
        this.usedFreeCount = usedFreeCount;
    }

    public int getFreeMaxCount() {
        return freeMaxCount;
    }

    public void setFreeMaxCount(int freeMaxCount) {
        this.freeMaxCount = freeMaxCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVoteItemType() {
        return voteItemType;
    }

    public void setVoteItemType(int voteItemType) {
        this.voteItemType = voteItemType;
    }

    public RelateUser getUserVo() {
        return userVo;
    }

    public void setUserVo(RelateUser userVo) {
        this.userVo = userVo;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

}
