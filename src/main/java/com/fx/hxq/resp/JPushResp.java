/*
 * Response wrapper whose getDatas override returns JpushBean instead of the inherited type.
 */
package com.fx.hxq.resp;

public class JPushResp extends BaseResp{
    JpushBean datas;

    @Override
    public JpushBean getDatas() {
        return datas;
    }

    public void setDatas(JpushBean datas) {
        this.datas = datas;
    }
}
