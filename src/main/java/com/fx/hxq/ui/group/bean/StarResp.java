/*
 * Response wrapper whose covariant getDatas override returns the typed list of StarHotInfo set
 * through setDatas.
 */
package com.fx.hxq.ui.group.bean;

import com.fx.hxq.resp.BaseResp;

import java.util.List;

public class StarResp extends BaseResp {
	List<StarHotInfo> datas;

	@Override
	public List<StarHotInfo> getDatas() {
		return datas;
	}

	public void setDatas(List<StarHotInfo> datas) {
		this.datas = datas;
	}
	
	
}
