/*
 * Plain data for one journey: title, address, two images, an owner id and name, a route code and
 * date, a total count, the attending users' avatars and a follow flag. Nothing here checks or
 * derives values, so each getter returns exactly what its setter stored.
 */
package com.fx.hxq.ui.group.bean;

import java.io.Serializable;
import java.util.List;

public class JourneyInfo implements Serializable {

    private long id;
    private String title;
    private String address;
    private String bgImg;
    private String headImg;
    private String realname;
    private long xUserId;
    private int routeCode;
    /**
     * A raw long that nothing here formats or validates; it stays 0 until set.
     */
    private long routeDate;
    /**
     * Stored apart from users, so it need not equal users.size(); a screen showing both has to
     * read each one separately.
     */
    private int totalCount;
    /**
     * Holds the very list object it was given, and is null when never set.
     */
    private List<JourneyUserInfo> users;
    private boolean isAttention;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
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

    public long getxUserId() {
        return xUserId;
    }

    public void setxUserId(long xUserId) {
        this.xUserId = xUserId;
    }

    public int getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(int routeCode) {
        this.routeCode = routeCode;
    }

    public long getRouteDate() {
        return routeDate;
    }

    public void setRouteDate(long routeDate) {
        this.routeDate = routeDate;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<JourneyUserInfo> getUsers() {
        return users;
    }

    public void setUsers(List<JourneyUserInfo> users) {
        this.users = users;
    }

    /**
     * Uses get/set with an Is prefix rather than isAttention(), so the accessor names follow the
     * field name isAttention.
     */
    public boolean getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }
}
