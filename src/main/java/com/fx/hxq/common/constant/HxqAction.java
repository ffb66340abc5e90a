/*
 * Holds one action string constant whose value equals its field name.
 */
package com.fx.hxq.common.constant;

/**
 * 动作常量
 */
public class HxqAction {
    public static final String Action_Go_To_Question_HomePage = "Action_Go_To_Question_HomePage";
}
