/*
 * Serializable invite outcome: a serial-number string and a flag saying whether an invite can be
 * sent. They default to null and false until set.
 */
package com.fx.hxq.ui.ask.bean;

import java.io.Serializable;

public class InviteResultInfo implements Serializable {

    String serNum;
    boolean canInvite;

    public String getSerNum() {
        return serNum;
    }

    public void setSerNum(String serNum) {
        this.serNum = serNum;
    }

    public boolean isCanInvite() {
        return canInvite;
    }

    public void setCanInvite(boolean canInvite) {
        this.canInvite = canInvite;
    }
}
