/*
 * Serializable holder for one experience entry: a year number and its text, read and written
 * through plain getters and setters.
 */
package com.fx.hxq.ui.group.bean;

import java.io.Serializable;

public class ExperienceInfo implements Serializable {

    private int year;
    private String content;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
