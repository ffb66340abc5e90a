/*
 * Serializable article record that IntelligenceMoreActivity asks requestData to build from the
 * recommended-article list and that IntelligenceAdapter turns into rows. Its accessors store and
 * return values unchanged. Because it is Serializable, the whole object can be handed to
 * PhotoNewsActivity, which requires every field it holds to serialize as well.
 */
package com.fx.hxq.ui.discover.bean;

import com.fx.hxq.ui.news.bean.AlbumImgInfo;

import java.io.Serializable;
import java.util.List;

public class ExclusiveInfo implements Serializable {

    /**
     * Sent with the "intel_single" click key and passed alone to IntelligenceDetailActivity.
     */
    private long id;
    private int type;
    /**
     * IntelligenceAdapter treats 1 as a photo album and sends the whole object to
     * PhotoNewsActivity; any other value opens the detail page.
     */
    private int articleType;
    private String title;
    private String content;
    private String contentDesc;
    /**
     * Cover image shown in the row's ImageView.
     */
    private String headImg;
    /**
     * Used as the byline only when author is null or empty.
     */
    private String source;
    private String author;
    private long userId;
    private String userImg;
    /**
     * Formatted with SUtils.getDayWithFormat the same way the adapter formats
     * System.currentTimeMillis, and compared between neighbouring rows to group them by day.
     */
    private long time;
    private int rank;
    /**
     * Shown in the row as a count followed by the word for reads.
     */
    private int clickCount;
    private int praiseCount;
    private int totalCount;
    private int superscript;
    private String channelName;
    private String channelImg;
    private String channelContent;
    /**
     * A null or empty value hides the duration label in the row.
     */
    private String videoUrl;
    /**
     * Seconds; the adapter multiplies by 1000L before formatting.
     */
    private int videoTime;
    /**
     * Serializing an object with this list filled needs AlbumImgInfo to be Serializable too, or it
     * throws NotSerializableException.
     */
    private List<AlbumImgInfo> gArticlePhotos;
    private boolean bePraiseFlag;
    private boolean fansGroup;
    private boolean hasWater;
    private boolean showTop;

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

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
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

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getSuperscript() {
        return superscript;
    }

    public void setSuperscript(int superscript) {
        this.superscript = superscript;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelImg() {
        return channelImg;
    }

    public void setChannelImg(String channelImg) {
        this.channelImg = channelImg;
    }

    public String getChannelContent() {
        return channelContent;
    }

    public void setChannelContent(String channelContent) {
        this.channelContent = channelContent;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public List<AlbumImgInfo> getgArticlePhotos() {
        return gArticlePhotos;
    }

    public void setgArticlePhotos(List<AlbumImgInfo> gArticlePhotos) {
        this.gArticlePhotos = gArticlePhotos;
    }

    public boolean isBePraiseFlag() {
        return bePraiseFlag;
    }

    public void setBePraiseFlag(boolean bePraiseFlag) {
        this.bePraiseFlag = bePraiseFlag;
    }

    public boolean isFansGroup() {
        return fansGroup;
    }

    public void setFansGroup(boolean fansGroup) {
        this.fansGroup = fansGroup;
    }

    public boolean isHasWater() {
        return hasWater;
    }

    public void setHasWater(boolean hasWater) {
        this.hasWater = hasWater;
    }

    public boolean isShowTop() {
        return showTop;
    }

    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }
}
