/*
 * Serializable holder for one intelligence item: its ExclusiveInfo detail, a VoteDetail and a list
 * of related groups. It serves as the datas payload of IntelligenceTopResp. The getters return the
 * stored fields as they are, with no copying or null handling.
 */
package com.fx.hxq.ui.discover.bean;

import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.vote.bean.VoteDetail;

import java.io.Serializable;
import java.util.List;

public class IntelligenceResp implements Serializable {

    ExclusiveInfo detail;

    VoteDetail vote;

    List<GroupInfo> xUserList;

    public VoteDetail getVote() {
        return vote;
    }

    public void setVote(VoteDetail vote) {
        this.vote = vote;
    }

    public ExclusiveInfo getDetail() {
        return detail;
    }

    public void setDetail(ExclusiveInfo detail) {
        this.detail = detail;
    }

    public List<GroupInfo> getxUserList() {
        return xUserList;
    }

    public void setxUserList(List<GroupInfo> xUserList) {
        this.xUserList = xUserList;
    }
}
