/*
 * Response wrapper whose covariant getDatas override returns the typed list of TopicInfo entries
 * set through setDatas.
 */
package com.fx.hxq.ui.group.bean;

import com.fx.hxq.resp.BaseResp;

import java.util.List;

public class TopicTopResp extends BaseResp {

	List<TopicInfo> datas;

	@Override
	public List<TopicInfo> getDatas() {
		return datas;
	}

	public void setDatas(List<TopicInfo> datas) {
		this.datas = datas;
	}

}
