/*
 * Wraps a single VoteDetail in a field named vote; VoteResp carries this wrapper as its datas.
 */
package com.fx.hxq.ui.vote.bean;

import java.io.Serializable;

public class VoteInfo implements Serializable {
    VoteDetail vote;

    public VoteDetail getVote() {
        return vote;
    }

    public void setVote(VoteDetail vote) {
        this.vote = vote;
    }
}
