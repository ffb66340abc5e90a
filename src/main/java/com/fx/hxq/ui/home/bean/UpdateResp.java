/*
 * BaseResp subclass carrying a single UpdateInfo payload in datas, which stays null until setDatas
 * is called.
 */
package com.fx.hxq.ui.home.bean;

import com.fx.hxq.resp.BaseResp;

public class UpdateResp extends BaseResp {

    UpdateInfo datas;

    public UpdateInfo getDatas() {
        return datas;
    }

    public void setDatas(UpdateInfo datas) {
        this.datas = datas;
    }
}
