/*
 * A serializable description of one share, filled either through plain setters or through the
 * with-methods, which set the same field as the matching setter and return this so calls chain, as
 * in new ShareEntity().withTitle(t).withUrl(u). Only title, content, url, iconUrl, iconBitmap and
 * contentId have a with-method; iconLocalUrl, iconId, reportType, shareType and shareBigImg are
 * set through setters alone. No value is checked or derived: each getter returns what was last
 * stored.
 */
package com.fx.hxq.module.thirdpart.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * What to share: title, content, the link and an icon (a URL or local path, a drawable id or a
 * bitmap). contentId and reportType identify the shared item for a report. The bitmap is
 * transient: it does not travel when the entity is passed to another screen.
 */
public class ShareEntity implements Serializable {

    private String title;
    private String content;
    private String url;
    private String iconUrl;
    private String iconLocalUrl;
    /**
     * Left unset this reads 0, as do reportType and shareType.
     */
    private int iconId;
    /**
     * After the entity is deserialized this field is null, so a reader must fall back to iconUrl,
     * iconLocalUrl or iconId.
     */
    private transient Bitmap iconBitmap;
    private String contentId;
    private int reportType;
    private int shareType;
    /**
     * False unless set.
     */
    private boolean shareBigImg;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconLocalUrl() {
        return iconLocalUrl;
    }

    public void setIconLocalUrl(String iconLocalUrl) {
        this.iconLocalUrl = iconLocalUrl;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public boolean isShareBigImg() {
        return shareBigImg;
    }

    public void setShareBigImg(boolean shareBigImg) {
        this.shareBigImg = shareBigImg;
    }

    /**
     * Sets the same field as setTitle; returning this lets the builder calls be strung in one
     * expression.
     */
    public ShareEntity withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareEntity withContent(String content) {
        this.content = content;
        return this;
    }

    public ShareEntity withUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareEntity withIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public ShareEntity withIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
        return this;
    }

    public ShareEntity withContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }
}
