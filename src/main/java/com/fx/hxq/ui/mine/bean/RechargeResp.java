/*
 * Response wrapper extending BaseResp whose datas field holds one RechargeInfo, with plain
 * accessors.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

public class RechargeResp extends BaseResp{

    RechargeInfo datas;

    public RechargeInfo getDatas() {
        return datas;
    }

    public void setDatas(RechargeInfo datas) {
        this.datas = datas;
    }
}
