/*
 * Callback through which an implementer receives a comment count.
 */
package com.fx.hxq.ui.news;

/**
 * 接收评论
 */
public interface OnCommentReceiveListener {
    public void getCommentCount(int count);
}
