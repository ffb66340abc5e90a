/*
 * Holds the int codes for event kinds. Real kinds run from 1 to 10, and NONE uses -1 so that it
 * cannot be mistaken for any of them.
 */
package com.fx.hxq.common.type;

/**
 * 事件类型
 */
public class EventType {
    public static final int QUESTION = 1;
    public static final int INTELLIGENCE = 2;
    public static final int TOPIC = 3;
    public static final int COMMENT = 4;
    public static final int OTHERS = 5;
    public static final int STAR = 6;
    public static final int ALBUM = 7;
    public static final int CHAT = 8;
    public static final int JOURNEY_SCENE = 9;
    public static final int USER_HOME = 10;
    public static final int NONE = -1;

}
