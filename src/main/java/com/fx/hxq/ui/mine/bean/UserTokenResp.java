/*
 * Response wrapper extending BaseResp whose private datas field holds a UserTokenInfo, reached
 * only through its accessors.
 */
package com.fx.hxq.ui.mine.bean;

import com.fx.hxq.resp.BaseResp;

public class UserTokenResp extends BaseResp {
    private UserTokenInfo datas;

    public UserTokenInfo getDatas() {
        return datas;
    }

    public void setDatas(UserTokenInfo datas) {
        this.datas = datas;
    }
}
