/*
 * Holds title, url, realName, mobile, identityCard, xUserId and xRealname. Each is a private field
 * with a plain getter and setter. It is Serializable, so it can be passed whole.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class FanClubJoinInfo implements Serializable {

    private String title;
    private String url;
    private String realName;
    private String mobile;
    private String identityCard;
    /**
     * xUserId is a long and reads 0 until set; the strings read null.
     */
    private long xUserId;
    private String xRealname;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    /**
     * The accessors capitalise the x, as in getXUserId and setXUserId, so bean tools see the
     * property as XUserId rather than xUserId.
     */
    public long getXUserId() {
        return xUserId;
    }

    public void setXUserId(long xUserId) {
        this.xUserId = xUserId;
    }

    public String getXRealname() {
        return xRealname;
    }

    public void setXRealname(String xRealname) {
        this.xRealname = xRealname;
    }
}
