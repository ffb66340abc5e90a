/*
 * Serializable holder of a question's id, title, answer options, media and author name; unlike
 * QuestionDetailInfo it has an id and an author but no correct answer, create time or repository
 * fields.
 */
package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;

public class QuestionItemInfo implements Serializable {

    private long id;
    private String title;
    /**
     * The options come as a single string, the same type QuestionDetailInfo uses for them.
     */
    private String answerOptions;
    private String media;
    private String authorName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }
}
