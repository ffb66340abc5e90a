/*
 * Holds the three bet outcomes: -1 means no vote, 0 blue, 1 red.
 */
package com.fx.hxq.common.type;

public class BetResult {
	public static final int NONE_VOTED = -1;
	public static final int BLUE_VOTED = 0;
	public static final int RED_VOTED = 1;
}
