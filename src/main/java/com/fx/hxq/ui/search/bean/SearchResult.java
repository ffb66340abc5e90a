/*
 * Groups the hits of one search into four lists, one per kind: Xuser, Article, Subject and
 * AttentionInfo entries. AttentionInfo is the type that SearchUserAdapter renders. A getter
 * returns null rather than an empty list when its setter was never called.
 */
package com.fx.hxq.ui.search.bean;

import com.fx.hxq.ui.mine.bean.AttentionInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Search hits by kind: circles (xusers), articles, subjects and users.
 */
public class SearchResult implements Serializable {

    private List<Xuser> xusers;
    private List<Article> articles;
    private List<Subject> subjects;
    private List<AttentionInfo> users;

    public List<Xuser> getXusers() {
        return xusers;
    }

    public void setXusers(List<Xuser> xusers) {
        this.xusers = xusers;
    }

    public List<Article> getArticles() {
        return articles;
    }

    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }

    public List<AttentionInfo> getUsers() {
        return users;
    }

    public void setUsers(List<AttentionInfo> users) {
        this.users = users;
    }
}
