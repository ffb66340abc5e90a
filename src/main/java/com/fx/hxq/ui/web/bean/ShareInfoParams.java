/*
 * Carries share details as four public String fields (title, description, link and image URL) with
 * matching getters and setters. The fields are public, so callers can set them directly or through
 * the setters, and nothing is validated.
 */
package com.fx.hxq.ui.web.bean;

import java.io.Serializable;

public class ShareInfoParams implements Serializable {

    public String title;
    public String desc;
    public String link;
    public String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
