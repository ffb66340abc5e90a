/*
 * Response type whose getDatas override returns SupportTributeData instead of the BaseResp type,
 * filled through setDatas.
 */
package com.fx.hxq.ui.group.support.bean;

import com.fx.hxq.resp.BaseResp;

public class SupportTributeResp extends BaseResp {

    SupportTributeData datas;

    @Override
    public SupportTributeData getDatas() {
        return datas;
    }

    public void setDatas(SupportTributeData datas) {
        this.datas = datas;
    }
}
