/*
 * Response type extending BaseResp whose datas field carries a list of MyTopicInfo entries, null
 * until set.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

import java.util.List;

public class MyTopicResp extends BaseResp {

	List<MyTopicInfo> datas;

	public List<MyTopicInfo> getDatas() {
		return datas;
	}

	public void setDatas(List<MyTopicInfo> datas) {
		this.datas = datas;
	}

}
