/*
 * Response type carrying one boolean payload in datas, which reads as false when unset.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

public class BooleanResp extends BaseResp{
	boolean datas;

	public boolean isDatas() {
		return datas;
	}

	public void setDatas(boolean datas) {
		this.datas = datas;
	}
}
