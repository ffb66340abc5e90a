/*
 * Response subclass whose getDatas() override returns the payload as a String array.
 */
package com.fx.hxq.ui.ask.bean;

import com.fx.hxq.resp.BaseResp;

public class ErasePropInfo extends BaseResp {

    private String[] datas;


    @Override
    public String[] getDatas() {
        return datas;
    }

    public void setDatas(String[] datas) {
        this.datas = datas;
    }
}
