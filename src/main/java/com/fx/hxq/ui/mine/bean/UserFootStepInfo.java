/*
 * Serializable set of per-user counters and stats, keyed by id and userId and stamped with a
 * creation time. It counts articles, bet events, fan events, fan routes, questions, topics,
 * answers, sign-ins and votes, and holds a question win rate, score and rank plus two stock
 * figures. Every field is private and has a plain getter and setter with no checks. Values are
 * stored exactly as set, and any unset one reads as 0.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class UserFootStepInfo implements Serializable {
    /**
     * Counters are int, so each holds at most 2147483647. No bound or sign check is applied when
     * they are set.
     */
    private int article;
    private int betEvent;
    /**
     * createdTime is a long with no unit enforced here.
     */
    private long createdTime;
    private int fansEvent;
    private int fansRoute;
    /**
     * id and userId are long, wider than the int counters around them.
     */
    private long id;
    private int question;
    private int serialSign;
    private int topic;
    private int totalAnswer;
    private int totalSign;
    private long userId;
    private int vote;
    /**
     * qusWinRate is an int, so a rate is held as a whole number. The class does no rounding or
     * scaling of its own.
     */
    private int qusWinRate;
    private int qusTotalScore;
    private int qusRank;
    /**
     * The two stock figures are ints like the counters and are stored unchecked.
     */
    private int stockTradeCount;
    private int stockTotalValue;

    public int getStockTotalValue() {
        return stockTotalValue;
    }

    public void setStockTotalValue(int stockTotalValue) {
        this.stockTotalValue = stockTotalValue;
    }

    public int getStockTradeCount() {
        return stockTradeCount;
    }

    public void setStockTradeCount(int stockTradeCount) {
        this.stockTradeCount = stockTradeCount;
    }

    public int getQusRank() {
        return qusRank;
    }

    public void setQusRank(int qusRank) {
        this.qusRank = qusRank;
    }

    public int getQusTotalScore() {
        return qusTotalScore;
    }

    public void setQusTotalScore(int qusTotalScore) {
        this.qusTotalScore = qusTotalScore;
    }

    public int getQusWinRate() {
        return qusWinRate;
    }

    public void setQusWinRate(int qusWinRate) {
        this.qusWinRate = qusWinRate;
    }

    public int getArticle() {
        return article;
    }

    public void setArticle(int article) {
        this.article = article;
    }

    public int getBetEvent() {
        return betEvent;
    }

    public void setBetEvent(int betEvent) {
        this.betEvent = betEvent;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public int getFansEvent() {
        return fansEvent;
    }

    public void setFansEvent(int fansEvent) {
        this.fansEvent = fansEvent;
    }

    public int getFansRoute() {
        return fansRoute;
    }

    public void setFansRoute(int fansRoute) {
        this.fansRoute = fansRoute;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getQuestion() {
        return question;
    }

    public void setQuestion(int question) {
        this.question = question;
    }

    public int getSerialSign() {
        return serialSign;
    }

    public void setSerialSign(int serialSign) {
        this.serialSign = serialSign;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public int getTotalAnswer() {
        return totalAnswer;
    }

    public void setTotalAnswer(int totalAnswer) {
        this.totalAnswer = totalAnswer;
    }

    public int getTotalSign() {
        return totalSign;
    }

    public void setTotalSign(int totalSign) {
        this.totalSign = totalSign;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }
}
