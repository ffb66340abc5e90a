/*
 * Serializable holder of one title string; the getter returns null until a title is set.
 */
package com.fx.hxq.ui.fun.bean;

import java.io.Serializable;

public class QueTopicInfo implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
