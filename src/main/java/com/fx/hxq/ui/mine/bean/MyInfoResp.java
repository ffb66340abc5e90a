/*
 * Response extending BaseResp and marked Serializable whose datas field carries one MyInfo
 * profile.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

import java.io.Serializable;

public class MyInfoResp extends BaseResp implements Serializable {
	MyInfo datas;

	public MyInfo getDatas() {
		return datas;
	}

	public void setDatas(MyInfo datas) {
		this.datas = datas;
	}
}
