/*
 * Serializable record of an id with a repository name and image string, the same three values
 * QuestionDetailInfo carries as repositoryId, repositoryName and repositoryImg.
 */
package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;

public class LibraryInfo implements Serializable {

    private long id;
    private String repositoryName;
    private String repositoryImg;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRepositoryName() {
        return repositoryName;
    }

    public void setRepositoryName(String repositoryName) {
        this.repositoryName = repositoryName;
    }

    public String getRepositoryImg() {
        return repositoryImg;
    }

    public void setRepositoryImg(String repositoryImg) {
        this.repositoryImg = repositoryImg;
    }
}
