/*
 * Serializable holder for one question's title, answer options, correct answer and media, plus its
 * create time and the id, name and image of the repository it belongs to. Every field is set and
 * read on its own, and nothing here checks that the correct answer is among the options.
 */
package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;

public class QuestionDetailInfo implements Serializable {

    private String title;
    /**
     * answerOptions and correctAnswer are each one plain string; any format inside them is left to
     * the code that reads them.
     */
    private String answerOptions;
    private String correctAnswer;
    private String media;
    /**
     * Kept as the long it is given, 0 when unset.
     */
    private long createTime;
    private long repositoryId;
    private String repositoryName;
    private String repositoryImg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswerOptions() {
        return answerOptions;
    }

    public void setAnswerOptions(String answerOptions) {
        this.answerOptions = answerOptions;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getRepositoryId() {
        return repositoryId;
    }

    public void setRepositoryId(long repositoryId) {
        this.repositoryId = repositoryId;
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
