/*
 * Response wrapper whose getDatas narrows the BaseResp result to a single MovementInfo.
 */
package com.fx.hxq.ui.discover.movement.bean;

import com.fx.hxq.resp.BaseResp;

public class MovementDetailResp extends BaseResp {
	MovementInfo datas;

	@Override
	public MovementInfo getDatas() {
		return datas;
	}

	public void setDatas(MovementInfo datas) {
		this.datas = datas;
	}

}
