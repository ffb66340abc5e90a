/*
 * Holds one article hit from a search: id, title, picture URL, source, click count and article
 * type. Each field has a plain getter and setter with no checks. Because the class implements
 * Serializable, an instance can be written with Java serialization, for example into an Intent
 * extra or Bundle.
 */
package com.fx.hxq.ui.search.bean;

import java.io.Serializable;

public class Article implements Serializable {
    private long id;
    private String title;
    private String headImg;
    private String source;
    private int clickCount;
    private int articleType;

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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }
}
