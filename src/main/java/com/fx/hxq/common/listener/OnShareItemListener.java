/*
 * Callback that reports a chosen item by its integer position.
 */
package com.fx.hxq.common.listener;

public interface OnShareItemListener {
    void onPosition(int position);
}
