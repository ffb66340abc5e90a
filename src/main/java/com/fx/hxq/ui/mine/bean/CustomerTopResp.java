/*
 * Response type extending BaseResp with a single CustomerInfo payload in datas.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

public class CustomerTopResp extends BaseResp{
	CustomerInfo datas;

	public CustomerInfo getDatas() {
		return datas;
	}

	public void setDatas(CustomerInfo datas) {
		this.datas = datas;
	}
}
