/*
 * One prize as plain data, a name plus an image string; GroupRewardTopInfo holds a list of these.
 */
package com.fx.hxq.ui.group.bean;

import java.io.Serializable;

public class PrizesBean implements Serializable {

    private String name;
    private String img;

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
}
