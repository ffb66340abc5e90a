/*
 * Holds one comment message: id, an int type, redirectId, replyRealname, content and createdTime,
 * each with a getter and setter.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class MessageCommentInfo implements Serializable {

    private long id;
    /**
     * type is an unchecked int and redirectId a long; this class reads no meaning into either.
     */
    private int type;
    private long redirectId;
    private String replyRealname;
    private String content;
    /**
     * A long, 0 until set; its unit is not fixed here.
     */
    private long createdTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(long redirectId) {
        this.redirectId = redirectId;
    }

    public String getReplyRealname() {
        return replyRealname;
    }

    public void setReplyRealname(String replyRealname) {
        this.replyRealname = replyRealname;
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
}
