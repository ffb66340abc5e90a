/*
 * Response wrapper extending BaseResp whose datas field carries one PayInfo payload, with plain
 * accessors.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

import java.io.Serializable;

public class PayResp extends BaseResp implements Serializable {
    PayInfo datas;

    public PayInfo getDatas() {
        return datas;
    }

    public void setDatas(PayInfo datas) {
        this.datas = datas;
    }
}
