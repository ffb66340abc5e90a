/*
 * Holds one article's state as plain private fields, each with a getter and setter and no other
 * logic. Being Serializable, an instance can be passed or stored whole. released is the only field
 * with a non-default starting value: it is true, so a newly made instance counts as released until
 * setReleased(false) is called. The numeric fields start at 0 and the strings at null until set.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

/**
 * An article sent to the writers' hut. Drafts and unsent articles are kept on this device with
 * saveLocalTime; images and imageId are comma-separated lists.
 */
public class NewsStateInfo implements Serializable {

    private long id;
    private long articleId;
    /**
     * The accessors keep this spelling with a lower-case x: getxUserId and setxUserId.
     */
    private long xUserId;
    private String title;
    private String source;
    private String content;
    /**
     * Held as one string, like imageId below. Nothing here splits it or checks that both lists
     * have the same number of entries.
     */
    private String images;
    private String imageId;
    private String userName;
    private String reason;
    private long createdTime;
    /**
     * Stays 0 on any instance that was never saved on this device.
     */
    private long saveLocalTime;
    private int count;
    /**
     * Items of the server are released; a draft just submitted on this device is marked
     * unreleased (setReleased(false)) until the server has it.
     */
    private boolean released = true;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public long getxUserId() {
        return xUserId;
    }

    public void setxUserId(long xUserId) {
        this.xUserId = xUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getSaveLocalTime() {
        return saveLocalTime;
    }

    public void setSaveLocalTime(long saveLocalTime) {
        this.saveLocalTime = saveLocalTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns true for any instance whose flag was never set, because the field starts at true
     * rather than Java's default false.
     */
    public boolean isReleased() {
        return released;
    }

    public void setReleased(boolean released) {
        this.released = released;
    }
}
