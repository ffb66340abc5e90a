/*
 * Response envelope whose datas payload is a single LockInfo object.
 */
package com.fx.hxq.ui.starwar.bean;

import com.fx.hxq.resp.BaseResp;

public class LockResp extends BaseResp {
	LockInfo datas;

	@Override
	public LockInfo getDatas() {
		return datas;
	}

	public void setDatas(LockInfo datas) {
		this.datas = datas;
	}
	
}
