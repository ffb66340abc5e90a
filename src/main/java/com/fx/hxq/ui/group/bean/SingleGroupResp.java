/*
 * Response wrapper whose getDatas returns a SingleGroupTopInfo, which in turn holds one star's
 * GroupInfo.
 */
package com.fx.hxq.ui.group.bean;

import com.fx.hxq.resp.BaseResp;

public class SingleGroupResp extends BaseResp {
	SingleGroupTopInfo datas;

	@Override
	public SingleGroupTopInfo getDatas() {
		return datas;
	}

	public void setDatas(SingleGroupTopInfo datas) {
		this.datas = datas;
	}

}
