/*
 * Response subclass whose getDatas() override narrows BaseResp's payload to a BetInfo.
 */
package com.fx.hxq.ui.ask.bean;

import com.fx.hxq.resp.BaseResp;

public class BetResp extends BaseResp {

    private BetInfo datas;


    @Override
    public BetInfo getDatas() {
        return datas;
    }

    public void setDatas(BetInfo datas) {
        this.datas = datas;
    }
}
