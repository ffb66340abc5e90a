/*
 * Holds the vote lifecycle states, numbered from 1 (waiting) to 6 (no result).
 */
package com.fx.hxq.common.type;

public class VoteStatus {
	public static final int STATUS_WAIT = 1;
	public static final int STATUS_VOTING = 2;
	public static final int STATUS_REWARDING = 3;
	public static final int STATUS_REWARDED = 4;
	public static final int STATUS_FINISHED = 5;
	public static final int STATUS_NORESULT = 6;
}
