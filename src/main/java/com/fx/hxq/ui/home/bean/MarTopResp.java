/*
 * BaseResp subclass whose datas field holds one MarResp, which in turn holds the MarsInfo list.
 */
package com.fx.hxq.ui.home.bean;

import com.fx.hxq.resp.BaseResp;

public class MarTopResp extends BaseResp{

    MarResp datas;

    public MarResp getDatas() {
        return datas;
    }

    public void setDatas(MarResp datas) {
        this.datas = datas;
    }
}
