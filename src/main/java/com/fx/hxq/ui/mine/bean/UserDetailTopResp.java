/*
 * Response wrapper extending BaseResp whose datas field holds a CustomerResp, with plain
 * accessors.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

public class UserDetailTopResp extends BaseResp {
    CustomerResp datas;

    public CustomerResp getDatas() {
        return datas;
    }

    public void setDatas(CustomerResp datas) {
        this.datas = datas;
    }
}
