/*
 * Holds one comment: its author's userId, realname, avatar and pendant image addresses, content,
 * createdTime and two flags. It also nests two objects: replyUser, and detail, a
 * MineCommentDetailInfo. Every field has a getter and setter and no checks. Java serialization of
 * this object needs replyUser's class to be Serializable as well; MineCommentDetailInfo already
 * is.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class MineCommentInfo implements Serializable {

    private long id;
    /**
     * A separate long from id; both read 0 until set.
     */
    private long msgId;
    private long userId;
    private String realname;
    private String userHeadImg;
    private String hangingImg;
    private String content;
    private long createdTime;
    private boolean fansGroup;
    /**
     * A plain flag, false until set.
     */
    private boolean redirect;
    /**
     * replyUser and detail are null until set, so readers must check them before reaching their
     * fields.
     */
    private ReplyUserBean replyUser;
    private MineCommentDetailInfo detail;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getHangingImg() {
        return hangingImg;
    }

    public void setHangingImg(String hangingImg) {
        this.hangingImg = hangingImg;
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

    public boolean isFansGroup() {
        return fansGroup;
    }

    public void setFansGroup(boolean fansGroup) {
        this.fansGroup = fansGroup;
    }

    public boolean isRedirect() {
        return redirect;
    }

    public void setRedirect(boolean redirect) {
        this.redirect = redirect;
    }

    public ReplyUserBean getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(ReplyUserBean replyUser) {
        this.replyUser = replyUser;
    }

    public MineCommentDetailInfo getDetail() {
        return detail;
    }

    public void setDetail(MineCommentDetailInfo detail) {
        this.detail = detail;
    }
}
