/*
 * Serializable subject card record: SubjectAdapter shows title and headImg and passes id to
 * SubjectDetailActivity on a tap.
 */
package com.fx.hxq.ui.discover.bean;

import java.io.Serializable;

public class SubjectInfo implements Serializable {

    private long id;
    private String title;
    private String headImg;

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
}
