/*
 * Response wrapper whose covariant getDatas override returns the typed list of SupportInfo tasks
 * set through setDatas.
 */
package com.fx.hxq.ui.group.bean;

import com.fx.hxq.resp.BaseResp;

import java.util.List;

/**
 * 应援任务
 */
public class SupportResp extends BaseResp{

	List<SupportInfo>	datas;

	@Override
	public List<SupportInfo> getDatas() {
		return datas;
	}

	public void setDatas(List<SupportInfo> datas) {
		this.datas = datas;
	}
	
	
}
