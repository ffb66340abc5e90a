package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;

/**
 * A difficulty level of a question library: code is what the answering screen is opened with.
 */
public class QuestionLevelInfo implements Serializable {

    private int code;
    private String name;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
