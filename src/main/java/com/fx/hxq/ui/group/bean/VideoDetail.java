/*
 * Extends VideoInfo with fuller data for one video: a RelateUser in userVo, a list of name
 * strings, a videoUrl, a description and a list of recommended VideoInfo entries. The createdTime
 * accessors read and write the inherited createdTime field directly, so that field must stay
 * visible to this subclass, and both the parent's and the child's views of it hold the same value.
 */
package com.fx.hxq.ui.group.bean;

import com.fx.hxq.ui.discover.bean.RelateUser;

import java.util.List;

public class VideoDetail extends VideoInfo {
    private RelateUser userVo;
    private List<String> xuserNames;
    private String videoUrl;
    private String contentDes;
    /**
     * The list is typed as base VideoInfo, so reading the extra fields declared here from an entry
     * requires a cast.
     */
    private List<VideoInfo> recommendVideoList;

    public String getContentDes() {
        return contentDes;
    }

    public void setContentDes(String contentDes) {
        this.contentDes = contentDes;
    }

    /**
     * These overrides replace the parent's createdTime accessors for every VideoDetail, so a
     * change to the parent's versions will not affect calls on this class.
     */
    @Override
    public long getCreatedTime() {
        return createdTime;
    }

    @Override
    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public List<String> getXuserNames() {
        return xuserNames;
    }

    public void setXuserNames(List<String> xuserNames) {
        this.xuserNames = xuserNames;
    }

    public RelateUser getUserVo() {
        return userVo;
    }

    public void setUserVo(RelateUser userVo) {
        this.userVo = userVo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<VideoInfo> getRecommendVideoList() {
        return recommendVideoList;
    }

    public void setRecommendVideoList(List<VideoInfo> recommendVideoList) {
        this.recommendVideoList = recommendVideoList;
    }
}
