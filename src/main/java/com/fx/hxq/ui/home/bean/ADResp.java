/*
 * BaseResp subclass carrying a single ADInfo payload in datas, null until set.
 */
package com.fx.hxq.ui.home.bean;

import com.fx.hxq.resp.BaseResp;

public class ADResp extends BaseResp {

    ADInfo datas;

    public ADInfo getDatas() {
        return datas;
    }

    public void setDatas(ADInfo datas) {
        this.datas = datas;
    }
}
