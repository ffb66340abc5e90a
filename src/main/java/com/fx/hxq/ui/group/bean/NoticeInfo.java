/*
 * Plain data for one notice: id, integer type and title, with the type stored as given and not
 * checked against any range.
 */
package com.fx.hxq.ui.group.bean;

import java.io.Serializable;

public class NoticeInfo implements Serializable {

    private long id;
    private int type;
    private String title;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
