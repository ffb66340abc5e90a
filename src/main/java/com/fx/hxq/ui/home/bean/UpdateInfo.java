/*
 * An app update offer as received: the title and text to show, the version name and its numeric
 * code, the download address, and whether the update is forced. The fields are only held; nothing
 * here compares versionCode or acts on forceUpdate.
 */
package com.fx.hxq.ui.home.bean;

import java.io.Serializable;

public class UpdateInfo implements Serializable {

    private String title;
    private String content;
    private String version;
    private int versionCode;
    private String downloadUrl;
    private boolean forceUpdate;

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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
