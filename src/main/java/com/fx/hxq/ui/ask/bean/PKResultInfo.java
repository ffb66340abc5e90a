/*
 * Serializable record tying a score and a corrected flag to a user id.
 */
package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;

public class PKResultInfo implements Serializable {

    private long userId;
    private int score;
    private boolean corrected;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * The boolean getter follows the is-prefix form; when unset it is false, and score and userId
     * are 0.
     */
    public boolean isCorrected() {
        return corrected;
    }

    public void setCorrected(boolean corrected) {
        this.corrected = corrected;
    }
}
