/*
 * Response type extending BaseResp whose datas field carries one DiscountInfo.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

public class DiscountResp extends BaseResp {
	DiscountInfo datas;

	public DiscountInfo getDatas() {
		return datas;
	}

	public void setDatas(DiscountInfo datas) {
		this.datas = datas;
	}
}
