/*
 * Friend-list item that adds invite UI state to UserBaseInfo. The checked flag is what the
 * recommend adapter uses to grey out the invite button, and the countdown is the value the invite
 * helper reads and writes through DataChange.
 */
package com.fx.hxq.ui.ask.bean;

import com.fx.hxq.ui.mine.bean.UserBaseInfo;

public class PKFriendInfo extends UserBaseInfo{

    private boolean checked;
    private boolean isInvited;
    private int countDonwTime;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCountDonwTime() {
        return countDonwTime;
    }

    public void setCountDonwTime(int countDonwTime) {
        this.countDonwTime = countDonwTime;
    }

    public boolean isInvited() {
        return isInvited;
    }

    public void setInvited(boolean invited) {
        isInvited = invited;
    }
}
