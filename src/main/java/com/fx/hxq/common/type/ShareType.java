/*
 * Holds the int codes for the kind of content being shared. They run from 0, meaning none, to 6,
 * meaning group canvass.
 */
package com.fx.hxq.common.type;

public class ShareType {
	public static final int NONE = 0;
	public static final int CIRCLE = 1;
	public static final int TOPIC = 2;
	public static final int INTELLIGENCE = 3;
	public static final int STARWAR = 4;
	public static final int VOTE = 5;
	public static final int GROUP_CANVASS = 6;
}
