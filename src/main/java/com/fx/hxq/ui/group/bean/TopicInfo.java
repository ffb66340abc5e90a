/*
 * Holds one circle topic, whether it came from the server or is a draft being sent from the
 * device: user details, text, counts, image fields and state flags. Almost every method is a plain
 * accessor. The one piece of behaviour is followed(), the FollowTarget hook, which writes
 * attentionUser. No setter keeps related fields in step, so counts, image fields and the two
 * real-name fields are each set on their own.
 */
package com.fx.hxq.ui.group.bean;

import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.ui.group.FollowTarget;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A circle topic. sendState, temKey and imagesItems belong to a topic still being sent from this
 * device and are kept in the local store with it.
 */
public class TopicInfo implements Serializable, FollowTarget {

    private long id;
    private int type;
    private String title;
    private String content;
    /**
     * The user* fields and the x* fields are separate sets; changing userId touches none of the x
     * fields, and the reverse holds too.
     */
    private long userId;
    private String username;
    private String userImg;
    private String headImg;
    private String hangingImg;
    private String signature;
    /**
     * hasMember and supportGrade are ints, not booleans, and nothing here bounds them, so any int
     * that is set is kept.
     */
    private int hasMember;
    private int supportGrade;
    private long xUserId;
    private String xUserImg;
    /**
     * xUserRealname and xrealname are two distinct fields with their own accessors. Setting one
     * leaves the other unchanged, so a reader must pick the field its source actually fills.
     */
    private String xUserRealname;
    private String xrealname;
    private long createdTime;
    /**
     * Nothing here ties thumbCount to hasThumb, so changing a thumb locally means setting both.
     */
    private int commentCount;
    private int thumbCount;
    /**
     * images, ima_1 to ima_3 and imageCount are stored independently. imageCount is not derived
     * from the others and may disagree with them.
     */
    private String images;
    private String ima_1;
    private String ima_2;
    private String ima_3;
    private int imageCount;
    /**
     * Java serialization writes this list along with the topic, so every ImageItem in it must be
     * Serializable, or writing fails with NotSerializableException.
     */
    private ArrayList<ImageItem> imagesItems;
    private int sendState;
    private long temKey;
    private boolean hasThumb;
    private boolean stick;
    private boolean fansGroup;
    private boolean attentionUser;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHangingImg() {
        return hangingImg;
    }

    public void setHangingImg(String hangingImg) {
        this.hangingImg = hangingImg;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getHasMember() {
        return hasMember;
    }

    public void setHasMember(int hasMember) {
        this.hasMember = hasMember;
    }

    public int getSupportGrade() {
        return supportGrade;
    }

    public void setSupportGrade(int supportGrade) {
        this.supportGrade = supportGrade;
    }

    public long getxUserId() {
        return xUserId;
    }

    public void setxUserId(long xUserId) {
        this.xUserId = xUserId;
    }

    public String getxUserImg() {
        return xUserImg;
    }

    public void setxUserImg(String xUserImg) {
        this.xUserImg = xUserImg;
    }

    public String getxUserRealname() {
        return xUserRealname;
    }

    public void setxUserRealname(String xUserRealname) {
        this.xUserRealname = xUserRealname;
    }

    public String getXrealname() {
        return xrealname;
    }

    public void setXrealname(String xrealname) {
        this.xrealname = xrealname;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getThumbCount() {
        return thumbCount;
    }

    public void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getIma_1() {
        return ima_1;
    }

    public void setIma_1(String ima_1) {
        this.ima_1 = ima_1;
    }

    public String getIma_2() {
        return ima_2;
    }

    public void setIma_2(String ima_2) {
        this.ima_2 = ima_2;
    }

    public String getIma_3() {
        return ima_3;
    }

    public void setIma_3(String ima_3) {
        this.ima_3 = ima_3;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    /**
     * Returns the list itself, so changes the caller makes to it show up in this topic.
     */
    public ArrayList<ImageItem> getImagesItems() {
        return imagesItems;
    }

    public void setImagesItems(ArrayList<ImageItem> imagesItems) {
        this.imagesItems = imagesItems;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public long getTemKey() {
        return temKey;
    }

    public void setTemKey(long temKey) {
        this.temKey = temKey;
    }

    public boolean isHasThumb() {
        return hasThumb;
    }

    public void setHasThumb(boolean hasThumb) {
        this.hasThumb = hasThumb;
    }

    public boolean isStick() {
        return stick;
    }

    public void setStick(boolean stick) {
        this.stick = stick;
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

    /**
     * Only overwrites attentionUser, so isAttentionUser returns the new value while the counts and
     * fansGroup stay as they were.
     */
    @Override
    public void followed(boolean isFollowed) {
        this.attentionUser = isFollowed;
    }
}
