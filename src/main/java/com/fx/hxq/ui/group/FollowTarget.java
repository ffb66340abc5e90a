/*
 * Receives the new follow state, as FollowHelper sends it after a successful request.
 */
package com.fx.hxq.ui.group;

public interface FollowTarget {

    void followed(boolean isFollowed);

}
