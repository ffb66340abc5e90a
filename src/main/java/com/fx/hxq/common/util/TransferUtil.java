/*
 * Declares a public class that has no members.
 */
package com.fx.hxq.common.util;

public class TransferUtil {

}
