/*
 * Overrides getDatas with a VoteInfo return type, so callers reach the vote through
 * getDatas().getVote() without a cast.
 */
package com.fx.hxq.ui.vote.bean;

import com.fx.hxq.resp.BaseResp;

import java.io.Serializable;

public class VoteResp extends BaseResp implements Serializable {
    VoteInfo datas;

    @Override
    public VoteInfo getDatas() {
        return datas;
    }

    public void setDatas(VoteInfo datas) {
        this.datas = datas;
    }

}
