/*
 * Serializable data holder for one guess: id, title, cover, numeric status with its text, finish
 * time, handle date and option list. FunSubAdapter's guess rows read the title, cover, status
 * text, finish time and id. It has no logic, and unset fields stay 0 or null.
 */
package com.fx.hxq.ui.fun.bean;

import java.io.Serializable;
import java.util.List;

public class GuessDetail implements Serializable {

    private long id;
    private String title;
    private String bgImg;
    private int status;
    /**
     * When non-empty, FunSubAdapter shows this text instead of its computed "进行中" or "已结束".
     */
    private String statusDesc;
    /**
     * FunSubAdapter compares this with System.currentTimeMillis, so there it is epoch
     * milliseconds, and a later value means the guess is still running.
     */
    private long finishedTime;
    private long handleDate;
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<GuessOption> optionList;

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

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(long finishedTime) {
        this.finishedTime = finishedTime;
    }

    public long getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(long handleDate) {
        this.handleDate = handleDate;
    }

    public List<GuessOption> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<GuessOption> optionList) {
        this.optionList = optionList;
    }
}
