/*
 * Click callback taking any object; its boolean result tells the caller whether to continue.
 */
package com.fx.hxq.common.listener;

/**
 *
 * 点击之后是否要 做其他的事情
 */
public interface OnReturnTagListener  {
    boolean onClick(Object o);
}
