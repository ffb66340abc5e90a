/*
 * Response wrapper whose getDatas override returns the LoadFileInfo payload, narrowing the
 * inherited type.
 */
package com.fx.hxq.resp;

public class LoadFileResp extends BaseResp{
    LoadFileInfo datas;

    @Override
    public LoadFileInfo getDatas() {
        return datas;
    }

    public void setDatas(LoadFileInfo datas) {
        this.datas = datas;
    }
}
