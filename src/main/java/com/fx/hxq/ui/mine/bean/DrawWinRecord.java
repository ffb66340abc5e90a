package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of draw wins: content holds the records, totalElements counts all of them.
 */
public class DrawWinRecord implements Serializable {

    private List<DrawWinRecordItem> content;
    private int totalElements;

    public List<DrawWinRecordItem> getContent() {
        return content;
    }

    public void setContent(List<DrawWinRecordItem> content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }
}
