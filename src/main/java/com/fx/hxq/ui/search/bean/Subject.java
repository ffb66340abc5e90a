/*
 * Carries one subject hit: id, title, picture URL and publish time, with plain accessors.
 * SearchSubjectAdapter shows the picture and title, formats publishTime as yyyy-MM-dd only when it
 * is above 0, and opens the subject detail by id.
 */
package com.fx.hxq.ui.search.bean;

import java.io.Serializable;

public class Subject implements Serializable {
    private long id;
    private String title;
    private String headImg;
    private long publishTime;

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

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }
}
