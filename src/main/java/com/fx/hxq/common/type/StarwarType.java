/*
 * Holds the two star-war modes, with 1 for voting and 2 for betting.
 */
package com.fx.hxq.common.type;

public class StarwarType {
	public static final int TYPE_VOTE = 1;
	public static final int TYPE_BET = 2;
}
