/*
 * Serializable snapshot of one step on a question ladder: the current and target scores, the
 * step's sequence number, the QuestionItemInfo to show and a serial-number string. The getters and
 * setters do no validation, so curScore can exceed targetScore and question can be null.
 */
package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;

public class QuestionLadderInfo implements Serializable {
    private int curScore;
    private int queSequence;
    private QuestionItemInfo question;
    /**
     * serNum is kept as a String, the same type InviteResultInfo uses for its serial number.
     */
    private String serNum;
    private int targetScore;

    public int getCurScore() {
        return curScore;
    }

    public void setCurScore(int curScore) {
        this.curScore = curScore;
    }

    public int getQueSequence() {
        return queSequence;
    }

    public void setQueSequence(int queSequence) {
        this.queSequence = queSequence;
    }

    public QuestionItemInfo getQuestion() {
        return question;
    }

    public void setQuestion(QuestionItemInfo question) {
        this.question = question;
    }

    public String getSerNum() {
        return serNum;
    }

    public void setSerNum(String serNum) {
        this.serNum = serNum;
    }

    public int getTargetScore() {
        return targetScore;
    }

    public void setTargetScore(int targetScore) {
        this.targetScore = targetScore;
    }
}
