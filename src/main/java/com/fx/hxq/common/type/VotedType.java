/*
 * Holds the vote sides: 0 means no vote, 1 red and -1 blue.
 */
package com.fx.hxq.common.type;

public class VotedType {
	public static final int NONE_VOTED = 0;
	public static final int RED_VOTED = 1;
	public static final int BLUE_VOTED = -1;
}
