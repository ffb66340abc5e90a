/*
 * Holds one user's profile fields with plain getters and setters. It also implements FollowTarget,
 * so a follow action can update the object in place through followed. That method is the only
 * logic here. It overwrites relation with 4 or 0 and changes nothing else, so fields such as
 * fansGroup and rankOrder keep their last set values. Because relation is a plain int, any code
 * outside the values named in the class comment is stored unchanged until followed runs.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.ui.group.FollowTarget;

import java.io.Serializable;

/**
 * relation is the follow relation code (4, 5 and 6 count as followed, see FollowHelper).
 */
public class UserBaseInfo implements Serializable, FollowTarget {

    private long userId;
    private String realName;
    private String userImg;
    private String hangingImg;
    private String bgImg;
    private String sign;
    private String tag;
    private String remark;
    /**
     * Kept as its own string; it is not computed from birthday here.
     */
    private String constellation;
    private int sex;
    private int age;
    /**
     * Stored separately from age; nothing here derives one from the other, so the two can
     * disagree.
     */
    private long birthday;
    /**
     * An int rather than a boolean; no values are interpreted here.
     */
    private int hasMember;
    /**
     * Defaults to 0, the same value followed(false) writes, so an object that was never followed
     * and one that was just unfollowed look the same.
     */
    private int relation;
    private int rankOrder;
    private long indexValue;
    private boolean fansGroup;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getHasMember() {
        return hasMember;
    }

    public void setHasMember(int hasMember) {
        this.hasMember = hasMember;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public int getRankOrder() {
        return rankOrder;
    }

    public void setRankOrder(int rankOrder) {
        this.rankOrder = rankOrder;
    }

    public long getIndexValue() {
        return indexValue;
    }

    public void setIndexValue(long indexValue) {
        this.indexValue = indexValue;
    }

    public boolean isFansGroup() {
        return fansGroup;
    }

    public void setFansGroup(boolean fansGroup) {
        this.fansGroup = fansGroup;
    }

    /**
     * Keeps relation in step with a follow made from a list: 4 (followed) after a follow, 0 after
     * an unfollow.
     */
    @Override
    public void followed(boolean isFollowed) {
        // Example: on an instance with relation 6, followed(true) sets relation to 4. A later
        // followed(false) sets it to 0, dropping whatever code the server had sent.
        this.relation = isFollowed ? 4 : 0;
    }
}
