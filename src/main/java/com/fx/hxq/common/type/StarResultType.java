/*
 * Marks whether a star result is set by hand (1) or automatically (2).
 */
package com.fx.hxq.common.type;

public class StarResultType {
    public static final int MANUAL = 1;//手动
    public static final int AUTO = 2;//自动
}
