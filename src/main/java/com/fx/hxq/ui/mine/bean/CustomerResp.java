/*
 * Serializable holder with two CustomerInfo slots, datas and detail, each set separately; unlike
 * most responses in this package, it does not extend BaseResp.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class CustomerResp implements Serializable{
	CustomerInfo datas;
	CustomerInfo detail;

	public CustomerInfo getDatas() {
		return datas;
	}

	public void setDatas(CustomerInfo datas) {
		this.datas = datas;
	}

	public CustomerInfo getDetail() {
		return detail;
	}

	public void setDetail(CustomerInfo detail) {
		this.detail = detail;
	}
}
