/*
 * Serializable holder for one photo entry, storing its image reference as a String.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class UserAlbumPhoto implements Serializable {

    String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
