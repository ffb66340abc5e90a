/*
 * Response wrapper whose getDatas override narrows the inherited return type to AliBean.
 */
package com.fx.hxq.module.thirdpart.bean;

import com.fx.hxq.resp.BaseResp;

public class AliResp extends BaseResp{
    AliBean datas;

    @Override
    public AliBean getDatas() {
        return datas;
    }

    public void setDatas(AliBean datas) {
        this.datas = datas;
    }
}
