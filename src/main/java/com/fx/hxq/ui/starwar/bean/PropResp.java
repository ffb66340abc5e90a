/*
 * Response envelope whose datas payload is a list of StarPropInfo entries.
 */
package com.fx.hxq.ui.starwar.bean;

import com.fx.hxq.resp.BaseResp;

import java.util.List;

public class PropResp extends BaseResp {
	List<StarPropInfo> datas;

	@Override
	public List<StarPropInfo> getDatas() {
		return datas;
	}

	public void setDatas(List<StarPropInfo> datas) {
		this.datas = datas;
	}
}
