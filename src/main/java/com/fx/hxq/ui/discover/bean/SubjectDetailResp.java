/*
 * Response envelope for the subject detail request; datas holds the SubjectDetail that
 * SubjectDetailActivity.dealDatas renders.
 */
package com.fx.hxq.ui.discover.bean;

import com.fx.hxq.resp.BaseResp;

public class SubjectDetailResp extends BaseResp {
    SubjectDetail datas;

    @Override
    public SubjectDetail getDatas() {
        return datas;
    }

    public void setDatas(SubjectDetail datas) {
        this.datas = datas;
    }
}
