/*
 * Wraps a single avatar image string and is the element type of JourneyInfo's users list.
 */
package com.fx.hxq.ui.group.bean;

import java.io.Serializable;

public class JourneyUserInfo implements Serializable {

    private String userHeadImg;

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }
}
