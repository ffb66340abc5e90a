/*
 * Serializable page of comment messages, together with two flags that tell whether comment or
 * system messages exist.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageCommentResp implements Serializable {
	/**
	 * Both flags are set to false explicitly, which is also the Java default, so an unset flag
	 * reads as no messages.
	 */
	boolean hasCommentMsg = false;
	boolean hasSystemMsg = false;
	/**
	 * list stays null until setList is called.
	 */
	ArrayList<MessageCommentInfo> list;

	public boolean isHasCommentMsg() {
		return hasCommentMsg;
	}

	public void setHasCommentMsg(boolean hasCommentMsg) {
		this.hasCommentMsg = hasCommentMsg;
	}

	public boolean isHasSystemMsg() {
		return hasSystemMsg;
	}

	public void setHasSystemMsg(boolean hasSystemMsg) {
		this.hasSystemMsg = hasSystemMsg;
	}

	public ArrayList<MessageCommentInfo> getList() {
		return list;
	}

	public void setList(ArrayList<MessageCommentInfo> list) {
		this.list = list;
	}

}
