/*
 * Response envelope whose datas is a list of ExclusiveInfo, returned by a covariant override of
 * BaseResp.getDatas.
 */
package com.fx.hxq.ui.discover.bean;

import com.fx.hxq.resp.BaseResp;

import java.util.List;

public class ExclusiveResp extends BaseResp {

    List<ExclusiveInfo> datas;

    @Override
    public List<ExclusiveInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<ExclusiveInfo> datas) {
        this.datas = datas;
    }
}
