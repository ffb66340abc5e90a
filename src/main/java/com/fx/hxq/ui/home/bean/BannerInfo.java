/*
 * A banner or picture ad as received: an id, a numeric type, a title and subtitle, the picture
 * address in img that HomeBannerHolder loads, a url and a data string. Values are held as set,
 * with no checks, and a missing picture address leaves img null.
 */
package com.fx.hxq.ui.home.bean;

import java.io.Serializable;

public class BannerInfo implements Serializable {

    private long id;
    private int type;
    private String title;
    private String subtitle;
    private String img;
    private String url;
    private String data;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
