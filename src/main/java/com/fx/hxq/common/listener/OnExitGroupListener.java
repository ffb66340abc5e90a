/*
 * Single callback, exit, with no parameters and no result.
 */
package com.fx.hxq.common.listener;

public interface OnExitGroupListener {
    void exit();
}
