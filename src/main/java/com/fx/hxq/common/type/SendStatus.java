/*
 * Holds the three states of an outgoing message: success, sending and failure.
 */
package com.fx.hxq.common.type;

/**
 * 发送状态
 */
public class SendStatus {
	public static final int SUCCESS = 0;
	public static final int SENDING = 1;
	public static final int FAILURE = 2;
}
