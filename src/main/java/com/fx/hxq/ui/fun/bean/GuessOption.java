/*
 * Serializable holder for one guess option's id, read and set through a plain getter and setter.
 */
package com.fx.hxq.ui.fun.bean;

import java.io.Serializable;

public class GuessOption implements Serializable {

    private long optionId;

    public long getOptionId() {
        return optionId;
    }

    public void setOptionId(long optionId) {
        this.optionId = optionId;
    }
}
