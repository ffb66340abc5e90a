/*
 * Serializable holder for a grade code, a times count and a list of QuestionLevelInfo difficulty
 * entries, with plain getters and setters. The int fields default to 0 and the list to null until
 * they are set.
 */
package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;
import java.util.List;

public class AskLeverInfo implements Serializable{
    int gradeCode;
    List<QuestionLevelInfo> qusDifficultys;
    int times;

    public int getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(int gradeCode) {
        this.gradeCode = gradeCode;
    }

    public List<QuestionLevelInfo> getQusDifficultys() {
        return qusDifficultys;
    }

    public void setQusDifficultys(List<QuestionLevelInfo> qusDifficultys) {
        this.qusDifficultys = qusDifficultys;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
