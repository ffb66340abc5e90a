package com.fx.hxq.ui.ask.bean;

import com.fx.hxq.resp.BaseResp;

import java.util.List;

/**
 * The friends that can be invited to a PK, one page of them; the rows are PKFriendInfo.
 */
public class InviteFriendInfo extends BaseResp {

    private List<PKFriendInfo> datas;

    @Override
    public List<PKFriendInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<PKFriendInfo> datas) {
        this.datas = datas;
    }
}
