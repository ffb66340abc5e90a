/*
 * Response envelope whose datas is a TrendResp, giving access to its TimeLine list.
 */
package com.fx.hxq.ui.discover.bean;

import com.fx.hxq.resp.BaseResp;

public class TrendTopResp extends BaseResp {
    TrendResp datas;

    @Override
    public TrendResp getDatas() {
        return datas;
    }

    public void setDatas(TrendResp datas) {
        this.datas = datas;
    }
}
