/*
 * Response wrapper extending BaseResp whose datas field carries a CustomerInfo payload, with plain
 * accessors.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

import java.io.Serializable;

public class PhoneLoginResp extends BaseResp implements Serializable {
    CustomerInfo datas;

    public CustomerInfo getDatas() {
        return datas;
    }

    public void setDatas(CustomerInfo datas) {
        this.datas = datas;
    }
}
