/*
 * Serializable holder of one vote option with plain accessors. VoteOptionAdapter reads id to track
 * selection, content as the row text and voteCount for the bar and percentage; voteId,
 * personVoteCount and targetCount are not read there. targetCount may be null, and its getter
 * hands back the stored list itself, so changes to it show in this object.
 */
package com.fx.hxq.ui.vote.bean;

import java.io.Serializable;
import java.util.List;

public class VoteOption implements Serializable {

    private long id;
    private long voteId;
    private String content;
    private int voteCount;
    private int personVoteCount;
    private List<Integer> targetCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getVoteId() {
        return voteId;
    }

    public void setVoteId(long voteId) {
        this.voteId = voteId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public int getPersonVoteCount() {
        return personVoteCount;
    }

    public void setPersonVoteCount(int personVoteCount) {
        this.personVoteCount = personVoteCount;
    }

    public List<Integer> getTargetCount() {
        return targetCount;
    }

    public void setTargetCount(List<Integer> targetCount) {
        this.targetCount = targetCount;
    }
}
