/*
 * Response wrapper whose getDatas override returns AliOosBean instead of the inherited type.
 */
package com.fx.hxq.resp;

public class AliOosResp extends BaseResp{
    AliOosBean datas;

    @Override
    public AliOosBean getDatas() {
        return datas;
    }

    public void setDatas(AliOosBean datas) {
        this.datas = datas;
    }
}
