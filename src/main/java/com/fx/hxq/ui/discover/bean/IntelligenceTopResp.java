/*
 * Response envelope wrapping an IntelligenceResp as datas, so one call gives the detail, the vote
 * and the related groups.
 */
package com.fx.hxq.ui.discover.bean;

import com.fx.hxq.resp.BaseResp;

public class IntelligenceTopResp extends BaseResp {

    IntelligenceResp datas;

    @Override
    public IntelligenceResp getDatas() {
        return datas;
    }

    public void setDatas(IntelligenceResp datas) {
        this.datas = datas;
    }
}
