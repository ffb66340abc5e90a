/*
 * Response envelope whose datas is a list of SubjectInfo, returned by a covariant override of
 * BaseResp.getDatas.
 */
package com.fx.hxq.ui.discover.bean;

import com.fx.hxq.resp.BaseResp;

import java.util.List;

public class SubjectResp extends BaseResp {

    List<SubjectInfo> datas;

    @Override
    public List<SubjectInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<SubjectInfo> datas) {
        this.datas = datas;
    }
}
