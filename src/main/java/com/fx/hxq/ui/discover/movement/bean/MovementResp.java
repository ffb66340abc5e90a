/*
 * Response wrapper whose getDatas narrows the BaseResp result to a list of MovementInfo, returned
 * as the stored reference.
 */
package com.fx.hxq.ui.discover.movement.bean;

import com.fx.hxq.resp.BaseResp;

import java.util.List;

public class MovementResp extends BaseResp {
	List<MovementInfo> datas;

	@Override
	public List<MovementInfo> getDatas() {
		return datas;
	}

	public void setDatas(List<MovementInfo> datas) {
		this.datas = datas;
	}

}
