/*
 * Wraps a list of AskHistoryInfo questions as one Serializable object; the getter returns the
 * stored list itself, which is null until set.
 */
package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;
import java.util.List;

public class AskHistoryTopInfo implements Serializable {

    List<AskHistoryInfo> questions;

    public List<AskHistoryInfo> getQuestions() {
        return questions;
    }

    public void setQuestions(List<AskHistoryInfo> questions) {
        this.questions = questions;
    }
}
