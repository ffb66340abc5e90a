/*
 * Click callback receiving the clicked View, with no return value.
 */
package com.fx.hxq.common.listener;

import android.view.View;

/**
 * 设置 点击监听
 */
public interface SViewCLickListener {
    void click(View v);
}
