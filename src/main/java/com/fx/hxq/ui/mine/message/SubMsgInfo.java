/*
 * Holds one sub-message as a plain Serializable bean: an id, text content, a creation time, a
 * redirect flag and an optional SubMsgDetail, each read and written only through its own getter
 * and setter.
 */
package com.fx.hxq.ui.mine.message;

import java.io.Serializable;

public class SubMsgInfo implements Serializable {

    private long id;
    private String content;
    /**
     * Kept as a raw long; this class does no time conversion or formatting.
     */
    private long createdTime;
    private boolean redirect;
    /**
     * Stays null until setDetail is called; nothing here creates it.
     */
    private SubMsgDetail detail;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public boolean isRedirect() {
        return redirect;
    }

    public void setRedirect(boolean redirect) {
        this.redirect = redirect;
    }

    public SubMsgDetail getDetail() {
        return detail;
    }

    public void setDetail(SubMsgDetail detail) {
        this.detail = detail;
    }
}
