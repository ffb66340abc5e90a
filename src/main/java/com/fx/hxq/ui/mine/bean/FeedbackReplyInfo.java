/*
 * Pairs two strings, content and remark, with a getter and setter each; both are null until set.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class FeedbackReplyInfo implements Serializable {

    private String content;
    private String remark;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
