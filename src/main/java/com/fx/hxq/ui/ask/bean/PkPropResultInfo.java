/*
 * Serializable record of a user id and an array of clearOptions strings.
 */
package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;

public class PkPropResultInfo implements Serializable {

    private long userId;
    private String[] clearOptions;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String[] getClearOptions() {
        return clearOptions;
    }

    /**
     * Stores the array itself, so edits made to it after this call show through getClearOptions.
     */
    public void setClearOptions(String[] clearOptions) {
        this.clearOptions = clearOptions;
    }
}
