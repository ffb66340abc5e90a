/*
 * Serializable page of system messages held in an ArrayList, together with flags that tell whether
 * comment or system messages exist; its shape matches the comment message type.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageSystemResp implements Serializable {
	/**
	 * These flags default to false when unset, and list stays null until setList is called.
	 */
	boolean hasCommentMsg;
	boolean hasSystemMsg;
	ArrayList<MessageSystemInfo> list;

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

	public ArrayList<MessageSystemInfo> getList() {
		return list;
	}

	public void setList(ArrayList<MessageSystemInfo> list) {
		this.list = list;
	}

}
