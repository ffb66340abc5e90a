/*
 * Serializable user detail that groups one UserBaseInfo under base with two lists: interest of
 * UserTagInfo and affinity of UserAffinityInfo. Each setter assigns the given reference directly,
 * with no copying or null check.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

public class UserDetailInfo implements Serializable {

    UserBaseInfo base;

    List<UserTagInfo> interest;
    List<UserAffinityInfo> affinity;

    public List<UserTagInfo> getInterest() {
        return interest;
    }

    public void setInterest(List<UserTagInfo> interest) {
        this.interest = interest;
    }

    public List<UserAffinityInfo> getAffinity() {
        return affinity;
    }

    public void setAffinity(List<UserAffinityInfo> affinity) {
        this.affinity = affinity;
    }

    public UserBaseInfo getBase() {
        return base;
    }

    public void setBase(UserBaseInfo base) {
        this.base = base;
    }
}
