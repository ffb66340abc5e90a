/*
 * Response wrapper extending BaseResp whose datas field holds a WXBean, with plain accessors.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

public class WXPayResp extends BaseResp {
    WXBean datas;

    public WXBean getDatas() {
        return datas;
    }

    public void setDatas(WXBean datas) {
        this.datas = datas;
    }
}
