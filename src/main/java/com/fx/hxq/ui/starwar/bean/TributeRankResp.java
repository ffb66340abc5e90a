/*
 * Response wrapper whose getDatas override narrows BaseResp's data list to TributeInfo entries for
 * a ranking.
 */
package com.fx.hxq.ui.starwar.bean;

import com.fx.hxq.resp.BaseResp;

import java.util.List;

public class TributeRankResp extends BaseResp {
    List<TributeInfo> datas;
    @Override
    public List<TributeInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<TributeInfo> datas) {
        this.datas = datas;
    }
}
