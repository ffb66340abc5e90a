/*
 * Response type whose getDatas override narrows the BaseResp return type to MyCashInfo, filled
 * through setDatas.
 */
package com.fx.hxq.ui.group.support.bean;

import com.fx.hxq.resp.BaseResp;

public class MyCashResp extends BaseResp {

    MyCashInfo datas;

    @Override
    public MyCashInfo getDatas() {
        return datas;
    }

    public void setDatas(MyCashInfo datas) {
        this.datas = datas;
    }
}
