/*
 * Profile data for a star: names, profession, constellation, blood type, free text, a background
 * image and two dates. Every field is text except birthday and debutDate, which are raw longs.
 * Getters return exactly what the setters stored and do no formatting.
 */
package com.fx.hxq.ui.group.bean;

import java.io.Serializable;

public class StarDetailInfo implements Serializable {

    /**
     * realname, englishName and nickname are independent strings, and any of them may be null when
     * it was never set.
     */
    private String realname;
    private String englishName;
    private String nickname;
    private String profession;
    private String constellation;
    private String bloodType;
    private String content;
    private String bgImg;
    /**
     * birthday and debutDate default to 0 when unset, so here a 0 can't be told apart from a
     * missing date.
     */
    private long birthday;
    private long debutDate;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public long getDebutDate() {
        return debutDate;
    }

    public void setDebutDate(long debutDate) {
        this.debutDate = debutDate;
    }
}
