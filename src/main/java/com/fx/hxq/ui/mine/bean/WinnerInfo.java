/*
 * A serializable holder of a username and a prizeName, each with a plain getter and setter; both
 * stay null until set.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class WinnerInfo implements Serializable {
    private String username;
    private String prizeName;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }
}
