/*
 * A serializable holder of a name, an img string, a description and an int count, each with a
 * plain getter and setter. There is no validation, so count may hold any int, including zero or a
 * negative value.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class PropInfo implements Serializable {
    private String name;
    private String img;
    private String description;
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
