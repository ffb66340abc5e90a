/*
 * Serializable bean for one subject content entry: title, cover image, video link, description and
 * publish time. Each setter stores its value as given, null included, and no field is checked or
 * derived.
 */
package com.fx.hxq.ui.discover.bean;

import java.io.Serializable;

public class SubjectContent implements Serializable {

    private String title;
    private String headImg;
    private String videoUrl;
    private String description;
    /**
     * Held as a long, and nothing here converts it or defines its unit.
     */
    private long publishTime;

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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }
}
