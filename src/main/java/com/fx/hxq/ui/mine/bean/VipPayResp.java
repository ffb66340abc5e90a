/*
 * Serializable payload listing member packages as GoodInfo items plus an int renewal value. Unlike
 * the response wrappers beside it, it does not extend BaseResp.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

public class VipPayResp implements Serializable {
    List<GoodInfo> memberPackages;
    int renewal;

    public List<GoodInfo> getMemberPackages() {
        return memberPackages;
    }

    public void setMemberPackages(List<GoodInfo> memberPackages) {
        this.memberPackages = memberPackages;
    }

    public int getRenewal() {
        return renewal;
    }

    public void setRenewal(int renewal) {
        this.renewal = renewal;
    }
}
