/*
 * Response type extending BaseResp whose datas field carries one LoginOathInfo.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

public class LoginOathResp extends BaseResp {
	LoginOathInfo datas;

	public LoginOathInfo getDatas() {
		return datas;
	}

	public void setDatas(LoginOathInfo datas) {
		this.datas = datas;
	}
	
}
