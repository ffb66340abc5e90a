/*
 * Response type extending BaseResp whose datas field carries a list of HangingInfo entries.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

import java.util.List;

public class HangingResp extends BaseResp {
	private List<HangingInfo> datas;

	public List<HangingInfo> getDatas() {
		return datas;
	}

	public void setDatas(List<HangingInfo> datas) {
		this.datas = datas;
	}

}
