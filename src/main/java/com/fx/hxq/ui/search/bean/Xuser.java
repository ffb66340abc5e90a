/*
 * Carries one entry of SearchResult's xusers list: an id, a name, a picture URL and an attentions
 * count, with plain accessors. The accessor names keep the field's lowercase x straight after get
 * or set, as in getxUserId for xUserId.
 */
package com.fx.hxq.ui.search.bean;

import java.io.Serializable;

public class Xuser implements Serializable {
    private long xUserId;
    private String xRealname;
    private String headImg;
    private int attentions;

    public long getxUserId() {
        return xUserId;
    }

    public void setxUserId(long xUserId) {
        this.xUserId = xUserId;
    }

    public String getxRealname() {
        return xRealname;
    }

    public void setxRealname(String xRealname) {
        this.xRealname = xRealname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getAttentions() {
        return attentions;
    }

    public void setAttentions(int attentions) {
        this.attentions = attentions;
    }
}
