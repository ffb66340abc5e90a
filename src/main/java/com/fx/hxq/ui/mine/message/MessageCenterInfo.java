package com.fx.hxq.ui.mine.message;

import java.io.Serializable;

/**
 * Serializable holder for one message-centre entry: a name, a category number, content text, a
 * creation time and a system-message flag. Each field has a plain getter and setter with no
 * checks, so fields keep their Java defaults (null, 0, false) until set.
 */
public class MessageCenterInfo implements Serializable {

    private String itemName;
    private int itemCategory;
    private String content;
    private long createdTime;
    private boolean hasSystemMsg;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemCategory() {
        return itemCategory;
    }

    public void setItemCategory(int itemCategory) {
        this.itemCategory = itemCategory;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public boolean isHasSystemMsg() {
        return hasSystemMsg;
    }

    public void setHasSystemMsg(boolean hasSystemMsg) {
        this.hasSystemMsg = hasSystemMsg;
    }
}
