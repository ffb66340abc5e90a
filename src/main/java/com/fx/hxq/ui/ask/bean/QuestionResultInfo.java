/*
 * Serializable summary of a finished question round. It holds the player's own results (correct
 * and error counts, score, integral totals, grade names before, at and after the round, and an
 * upgrade flag) next to matching profile data for the rival, plus the question repository used.
 * Every field is a plain value with a getter and setter and no logic, so unset numbers read as 0,
 * flags as false and strings as null.
 */
package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;

public class QuestionResultInfo implements Serializable{
    /**
     * betProfit, addIntegral and gradeName have package-private access rather than private, so
     * other classes in this package can read or write them directly without the accessors.
     */
    int betProfit;
    int addIntegral;
    private int correctNum;
    /**
     * createTime is a long with no unit fixed by this class, so the sender's unit must be known
     * before it is converted.
     */
    private long createTime;
    private int currentGradeIntegral;
    private String currentGradeName;
    private int errorNum;
    String gradeName;
    /**
     * hangingImg pairs with userImg for the player's own avatar, just as rivalHangingImg pairs
     * with rivalUserImg for the rival.
     */
    private String hangingImg;
    private String nextGradeName;
    private String preGradeName;
    private String realName;
    private long repositoryId;
    private String repositoryImg;
    private String repositoryName;
    /**
     * The rival fields mirror gradeName, hangingImg, realName and userImg one for one, so both
     * sides of the result can be filled in the same way.
     */
    private String rivalGradeName;
    private String rivalHangingImg;
    private String rivalRealName;
    private String rivalUserImg;
    /**
     * score and totalIntegral are separate counters; nothing here derives one from the other or
     * from addIntegral.
     */
    private int score;
    private int totalIntegral;
    /**
     * unLockDifficulty is held as text and is never parsed or checked here.
     */
    private String unLockDifficulty;
    private boolean upgrade;
    private String userImg;
    /**
     * win and type are bare ints; this class gives no value any meaning, so any int is accepted
     * and an unset value reads as 0.
     */
    private int win;
    private int type;

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getBetProfit() {
        return betProfit;
    }

    public void setBetProfit(int betProfit) {
        this.betProfit = betProfit;
    }

    public int getAddIntegral() {
        return addIntegral;
    }

    public void setAddIntegral(int addIntegral) {
        this.addIntegral = addIntegral;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public int getCurrentGradeIntegral() {
        return currentGradeIntegral;
    }

    public void setCurrentGradeIntegral(int currentGradeIntegral) {
        this.currentGradeIntegral = currentGradeIntegral;
    }

    public String getCurrentGradeName() {
        return currentGradeName;
    }

    public void setCurrentGradeName(String currentGradeName) {
        this.currentGradeName = currentGradeName;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public String getNextGradeName() {
        return nextGradeName;
    }

    public void setNextGradeName(String nextGradeName) {
        this.nextGradeName = nextGradeName;
    }

    public String getPreGradeName() {
        return preGradeName;
    }

    public void setPreGradeName(String preGradeName) {
        this.preGradeName = preGradeName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRepositoryImg() {
        return repositoryImg;
    }

    public void setRepositoryImg(String repositoryImg) {
        this.repositoryImg = repositoryImg;
    }

    public String getRepositoryName() {
        return repositoryName;
    }

    public void setRepositoryName(String repositoryName) {
        this.repositoryName = repositoryName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getUnLockDifficulty() {
        return unLockDifficulty;
    }

    public void setUnLockDifficulty(String unLockDifficulty) {
        this.unLockDifficulty = unLockDifficulty;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getHangingImg() {
        return hangingImg;
    }

    public void setHangingImg(String hangingImg) {
        this.hangingImg = hangingImg;
    }

    public long getRepositoryId() {
        return repositoryId;
    }

    public void setRepositoryId(long repositoryId) {
        this.repositoryId = repositoryId;
    }

    public String getRivalGradeName() {
        return rivalGradeName;
    }

    public void setRivalGradeName(String rivalGradeName) {
        this.rivalGradeName = rivalGradeName;
    }

    public String getRivalHangingImg() {
        return rivalHangingImg;
    }

    public void setRivalHangingImg(String rivalHangingImg) {
        this.rivalHangingImg = rivalHangingImg;
    }

    public String getRivalRealName() {
        return rivalRealName;
    }

    public void setRivalRealName(String rivalRealName) {
        this.rivalRealName = rivalRealName;
    }

    public String getRivalUserImg() {
        return rivalUserImg;
    }

    public void setRivalUserImg(String rivalUserImg) {
        this.rivalUserImg = rivalUserImg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
