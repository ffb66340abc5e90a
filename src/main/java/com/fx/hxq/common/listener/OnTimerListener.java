/*
 * Timer callback: onTick receives text for each tick, and onEnd signals the finish.
 */
package com.fx.hxq.common.listener;

public interface OnTimerListener {
    void onTick(String content);

    void onEnd();
}
