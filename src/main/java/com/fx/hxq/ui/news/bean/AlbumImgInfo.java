/*
 * Serializable holder for one album picture: an image string and its content text, both plain
 * get/set fields with no checks and null by default.
 */
package com.fx.hxq.ui.news.bean;

import java.io.Serializable;

public class AlbumImgInfo implements Serializable {

    private String image;
    private String content;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
