/*
 * Serializable payload of SubjectDetailResp for one subject: the subject content plus related
 * activity, article, event and group lists. SubjectDetailActivity passes eventList, activityList
 * and articleList to its three lists and turns xUserList into clickable tags. Fields are null
 * until set, and the activity checks only subject and xUserList for null itself.
 */
package com.fx.hxq.ui.discover.bean;

import com.fx.hxq.ui.discover.movement.bean.MovementInfo;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.home.bean.MarsInfo;

import java.io.Serializable;
import java.util.List;

public class SubjectDetail implements Serializable {
    //动态
    private List<MovementInfo> activityList;
    //文章
    private List<ExclusiveInfo> articleList;
    //事件
    private List<MarsInfo> eventList;
    /**
     * Related groups; in SubjectDetailActivity each entry's xUserId becomes a tag id and its
     * xRealname the tag name.
     */
    private List<GroupInfo> xUserList;
    //专题内容
    private SubjectContent subject;

    public List<MovementInfo> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<MovementInfo> activityList) {
        this.activityList = activityList;
    }

    public List<ExclusiveInfo> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<ExclusiveInfo> articleList) {
        this.articleList = articleList;
    }

    public List<MarsInfo> getEventList() {
        return eventList;
    }

    public void setEventList(List<MarsInfo> eventList) {
        this.eventList = eventList;
    }

    public List<GroupInfo> getxUserList() {
        return xUserList;
    }

    public void setxUserList(List<GroupInfo> xUserList) {
        this.xUserList = xUserList;
    }

    public SubjectContent getSubject() {
        return subject;
    }

    public void setSubject(SubjectContent subject) {
        this.subject = subject;
    }
}
