/*
 * Carries two counts, attentionCount and fansCount, as plain int fields with getters and setters;
 * both read 0 until set.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class AttentionCount implements Serializable {

    private int attentionCount;
    private int fansCount;

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }
}
