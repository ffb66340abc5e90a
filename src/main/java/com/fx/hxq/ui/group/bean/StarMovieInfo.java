/*
 * Data for one film or series: id, name, two images, synopsis, director, running time and type as
 * text, a publish time and a score. Values are stored as given, and nothing here turns reelsTime
 * or reelsType into numbers.
 */
package com.fx.hxq.ui.group.bean;

import java.io.Serializable;

public class StarMovieInfo implements Serializable {

    private long id;
    private String name;
    private String headImg;
    private String bgImg;
    private String content;
    private String director;
    private String reelsTime;
    private String reelsType;
    /**
     * A raw long that is 0 when unset.
     */
    private long publishTime;
    /**
     * A float that defaults to 0.0, so an unrated item and a zero score look the same here; no
     * range is enforced.
     */
    private float score;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getReelsTime() {
        return reelsTime;
    }

    public void setReelsTime(String reelsTime) {
        this.reelsTime = reelsTime;
    }

    public String getReelsType() {
        return reelsType;
    }

    public void setReelsType(String reelsType) {
        this.reelsType = reelsType;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
