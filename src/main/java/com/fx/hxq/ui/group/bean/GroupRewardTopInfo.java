/*
 * Plain data for one reward entry: an id, an integer reward type, whether it has been received,
 * and the prizes that go with it.
 */
package com.fx.hxq.ui.group.bean;

import java.io.Serializable;
import java.util.List;

public class GroupRewardTopInfo implements Serializable {

    private long id;
    private int rewardType;
    private boolean haveReceived;
    /**
     * Getter and setter hand over this same list object, never a copy; it is null until set.
     */
    private List<PrizesBean> prizes;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public boolean isHaveReceived() {
        return haveReceived;
    }

    public void setHaveReceived(boolean haveReceived) {
        this.haveReceived = haveReceived;
    }

    public List<PrizesBean> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<PrizesBean> prizes) {
        this.prizes = prizes;
    }
}
