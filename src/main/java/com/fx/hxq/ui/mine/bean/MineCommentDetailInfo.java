/*
 * Describes the item a comment points to, carried as MineCommentInfo.detail. It holds the type and
 * articleType codes, redirectId and targetId, and the title, headImg, realname and source strings.
 * Each field has a getter and setter.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class MineCommentDetailInfo implements Serializable {

    private int type;
    /**
     * type and articleType are separate unchecked ints.
     */
    private int articleType;
    private long redirectId;
    /**
     * redirectId and targetId are both longs and read 0 until set.
     */
    private long targetId;
    private String title;
    private String headImg;
    private String realname;
    private String source;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public long getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(long redirectId) {
        this.redirectId = redirectId;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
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

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
