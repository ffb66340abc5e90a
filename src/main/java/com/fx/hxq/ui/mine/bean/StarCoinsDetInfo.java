/*
 * A serializable holder of a title, an int number and a long createdTime, with plain getters and
 * setters. number has no sign or range check, so any int can be stored.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class StarCoinsDetInfo implements Serializable {
    private String title;
    private int number;
    private long createdTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
