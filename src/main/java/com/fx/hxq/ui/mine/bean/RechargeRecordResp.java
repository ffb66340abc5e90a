/*
 * Response wrapper that holds datas as a raw List. The setter takes an ArrayList of
 * RechargeRecordInfo, while the getter returns an untyped List.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordResp extends BaseResp {

    List datas;

    public List getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<RechargeRecordInfo> datas) {
        this.datas = datas;
    }

}
