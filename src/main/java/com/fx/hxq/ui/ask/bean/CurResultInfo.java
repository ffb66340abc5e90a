/*
 * Serializable result of one answered step: whether it was correct, the correct answer text, the
 * score gained this time, the running current score, the target score and an end flag. It has
 * plain getters and setters only, so unset fields read as false, null or 0.
 */
package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;

public class CurResultInfo implements Serializable{
    private boolean correct;
    private String correctAnswer;
    private int currentScore;
    /**
     * Nothing ties end to the score fields, so each flag and value is read exactly as it was set.
     */
    private boolean end;
    private int targetScore;
    private int thisTimeScore;

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public int getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public int getTargetScore() {
        return targetScore;
    }

    public void setTargetScore(int targetScore) {
        this.targetScore = targetScore;
    }

    public int getThisTimeScore() {
        return thisTimeScore;
    }

    public void setThisTimeScore(int thisTimeScore) {
        this.thisTimeScore = thisTimeScore;
    }
}
