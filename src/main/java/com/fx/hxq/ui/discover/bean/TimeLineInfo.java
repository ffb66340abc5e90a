/*
 * Serializable entry of a TimeLine group holding an id and a title, with plain getters and
 * setters.
 */
package com.fx.hxq.ui.discover.bean;

import java.io.Serializable;

public class TimeLineInfo implements Serializable {

    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
