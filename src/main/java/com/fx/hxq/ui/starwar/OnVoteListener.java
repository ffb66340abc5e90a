/*
 * Callback that gets one boolean when a vote has been made.
 */
package com.fx.hxq.ui.starwar;

public interface OnVoteListener {
    void onVoted(boolean  isTrue);
}
