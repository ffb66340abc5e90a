/*
 * Serializable bean grouping a SubjectInfo with its related users and header banner images. Unlike
 * SubjectDetail, its related users are UserInfo rather than GroupInfo. The accessors return the
 * stored lists directly, and they are null until set.
 */
package com.fx.hxq.ui.discover.bean;

import java.io.Serializable;
import java.util.List;

public class SubjectDetalsInfo implements Serializable {

    SubjectInfo detail;

    List<UserInfo> xUserList;
    List<SubjectBannerInfo> headImgList;

    public List<UserInfo> getxUserList() {
        return xUserList;
    }

    public void setxUserList(List<UserInfo> xUserList) {
        this.xUserList = xUserList;
    }

    public SubjectInfo getDetail() {
        return detail;
    }

    public void setDetail(SubjectInfo detail) {
        this.detail = detail;
    }

    public List<SubjectBannerInfo> getHeadImgList() {
        return headImgList;
    }

    public void setHeadImgList(List<SubjectBannerInfo> headImgList) {
        this.headImgList = headImgList;
    }
}
