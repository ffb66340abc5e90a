/*
 * Callback pair for follow and unfollow, each taking an isShow flag.
 */
package com.fx.hxq.ui.group;

public interface FollowGroupListener {
    void follow(boolean isShow);
    void unFollow(boolean isShow);
}
