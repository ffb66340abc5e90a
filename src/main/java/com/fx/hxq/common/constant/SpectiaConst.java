/*
 * Declares an empty class with no members.
 */
package com.fx.hxq.common.constant;

public class SpectiaConst {
}
