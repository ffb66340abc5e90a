/*
 * Serializable holder for one image folder: its name, its image list and a count that starts at
 * zero.
 */
package com.fx.hxq.module.album.util;

import java.io.Serializable;
import java.util.List;

/**
 * <b/>功能描述：</b>图片文件夹
 */
public class ImageBucket implements Serializable {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;

}
