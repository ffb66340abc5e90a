/*
 * A mutable Serializable bean with one getter and setter per field, so lists of it travel in
 * intent extras between the album picker, the big-photo pager and their callers. The picker fills
 * imageId, imagePath and, for videos, videoPath from MediaStore. The pager shows img when
 * imagePath is empty and sends id with its delete request.
 */
package com.fx.hxq.module.album.util;

import java.io.Serializable;

/**
 * A picked or uploaded picture (or video): imagePath is the local file, img the uploaded address.
 */
public class ImageItem implements Serializable {

    /**
     * Stays 0 until set.
     */
    private long id;
    private String imageId;
    /**
     * The album picker matches chosen items by this path, so two items with the same path count as
     * one choice.
     */
    private String imagePath;
    private String img;
    private String videoPath;
    private int bepraiseCounts;
    private boolean hasThumb;
    private boolean uploaded;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getBepraiseCounts() {
        return bepraiseCounts;
    }

    public void setBepraiseCounts(int bepraiseCounts) {
        this.bepraiseCounts = bepraiseCounts;
    }

    public boolean isHasThumb() {
        return hasThumb;
    }

    public void setHasThumb(boolean hasThumb) {
        this.hasThumb = hasThumb;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
