/*
 * Serializable record of one user: id, name, avatar, hanging image, membership flag, fan count,
 * xingValue and whether the user is followed. It implements FollowTarget. The followed callback
 * writes the same attentionUser flag that setAttentionUser writes and isAttentionUser reads, so
 * both paths update one state.
 */
package com.fx.hxq.ui.group.bean;

import com.fx.hxq.ui.group.FollowTarget;

import java.io.Serializable;

public class FansGroupUserInfo implements Serializable, FollowTarget {

    private long userId;
    private String username;
    private String userImg;
    private String hangingImg;
    /**
     * GroupHelper.setTitleAndWing treats only the value 1 as a member. Any other value shows no
     * VIP mark.
     */
    private int hasMember;
    private long fansCount;
    private long xingValue;
    /**
     * Defaults to false until it is set or followed(true) is called.
     */
    private boolean attentionUser;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getHangingImg() {
        return hangingImg;
    }

    public void setHangingImg(String hangingImg) {
        this.hangingImg = hangingImg;
    }

    public int getHasMember() {
        return hasMember;
    }

    public void setHasMember(int hasMember) {
        this.hasMember = hasMember;
    }

    public long getFansCount() {
        return fansCount;
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    public long getXingValue() {
        return xingValue;
    }

    public void setXingValue(long xingValue) {
        this.xingValue = xingValue;
    }

    public boolean isAttentionUser() {
        return attentionUser;
    }

    public void setAttentionUser(boolean attentionUser) {
        this.attentionUser = attentionUser;
    }

    /**
     * Sets the follow flag through the FollowTarget interface. Afterwards, isAttentionUser returns
     * the value passed here.
     */
    @Override
    public void followed(boolean isFollowed) {
        this.attentionUser = isFollowed;
    }
}
