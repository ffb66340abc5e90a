package com.fx.hxq.ui.mine.message;

import java.io.Serializable;

/**
 * Serializable holder with an id, a type number, a target id, a title and an image string. Each
 * field is read and written through plain getters and setters that do no checks, so unset fields
 * stay null or 0.
 */
public class SubMsgDetail implements Serializable {

    private long id;
    private int type;
    private long targetId;
    private String title;
    private String img;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
