/*
 * Response extending BaseResp, also marked Serializable, whose datas field carries one
 * NewsStateInfo payload.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

import java.io.Serializable;

public class NewsStateResp extends BaseResp implements Serializable {
	
	NewsStateInfo datas;

	public NewsStateInfo getDatas() {
		return datas;
	}

	public void setDatas(NewsStateInfo datas) {
		this.datas = datas;
	}


}
