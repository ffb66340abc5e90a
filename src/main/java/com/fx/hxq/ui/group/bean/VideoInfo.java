/*
 * Plain data for one video: id, title, cover image, channel name, click and praise counts, whether
 * it was praised, and a creation time.
 */
package com.fx.hxq.ui.group.bean;

import java.io.Serializable;

/**
 * VideoDetail extends this and overrides the createdTime accessors, so the field is protected.
 */
public class VideoInfo implements Serializable {

    private long id;
    private String title;
    private String headImg;
    private String channelName;
    private int clickCount;
    private int praiseCount;
    /**
     * bePraise and praiseCount are separate fields; setting one never adjusts the other.
     */
    private boolean bePraise;
    /**
     * A raw long that is 0 when unset.
     */
    protected long createdTime;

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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public boolean isBePraise() {
        return bePraise;
    }

    public void setBePraise(boolean bePraise) {
        this.bePraise = bePraise;
    }

    /**
     * When a subclass overrides this getter, calling it on a subclass instance runs the override
     * instead of simply returning this field.
     */
    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
