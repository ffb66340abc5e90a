/*
 * Serializable bean for a related user: name, sign, id, avatar and hanging images, an int member
 * field and two booleans. It implements FollowTarget, and followed is the only method besides the
 * setters that changes state.
 */
package com.fx.hxq.ui.discover.bean;

import com.fx.hxq.ui.group.FollowTarget;

import java.io.Serializable;

public class RelateUser implements Serializable,FollowTarget {

    private int hasMember;
    private String realname;
    private String sign;
    private long userId;
    private boolean fansGroup;
    /**
     * Written by followed(), so isAttentionUser reports the latest follow or unfollow passed in
     * rather than only the value first loaded.
     */
    private boolean attentionUser;
    private String userImg;
    private String hangingImg;

    public int getHasMember() {
        return hasMember;
    }

    public void setHasMember(int hasMember) {
        this.hasMember = hasMember;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isFansGroup() {
        return fansGroup;
    }

    public void setFansGroup(boolean fansGroup) {
        this.fansGroup = fansGroup;
    }

    public boolean isAttentionUser() {
        return attentionUser;
    }

    public void setAttentionUser(boolean attentionUser) {
        this.attentionUser = attentionUser;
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

    /**
     * Overwrites attentionUser with the given value; false clears it. fansGroup and hasMember are
     * left as they were.
     */
    @Override
    public void followed(boolean isFollowed) {
        this.attentionUser = isFollowed;
    }
}
