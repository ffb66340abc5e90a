package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the coupon or points history; content holds the records.
 */
public class CashContentInfo implements Serializable {

    private List<Object> content;

    public List<Object> getContent() {
        return content;
    }

    public void setContent(List<Object> content) {
        this.content = content;
    }
}
