/*
 * Serializable channel record read by ChannelAdapter. It holds name, picture and introduction
 * strings, a read count, and type, which the adapter passes to SingleChannelActivity and to click
 * logging. Fields are plain get/set values with no checks.
 */
package com.fx.hxq.ui.news.bean;

import java.io.Serializable;

/**
 * type is the channel's id.
 */
public class ChannelDetailInfo implements Serializable {

    private int type;
    private String channelName;
    private String channelImg;
    private String content;
    /**
     * A long, 0 when unset; ChannelAdapter formats it with getThousants before showing it.
     */
    private long articleClickCount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelImg() {
        return channelImg;
    }

    public void setChannelImg(String channelImg) {
        this.channelImg = channelImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getArticleClickCount() {
        return articleClickCount;
    }

    public void setArticleClickCount(long articleClickCount) {
        this.articleClickCount = articleClickCount;
    }
}
