/*
 * Holds a user's profile and balances as plain fields, each with a getter and setter and no
 * checks. It is Serializable, so it can be stored or passed whole. Strings cover the names, avatar
 * and pendant image addresses, the two phone fields, identitycard and dis_session_token. Longs
 * hold the three totals, and booleans hold isNew, the two message flags and the fan-group flag.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class CustomerInfo implements Serializable {

    private long userId;
    private String realname;
    private String name;
    private String headImg;
    private String hangingImg;
    private String mobile;
    private String phone;
    private String identitycard;
    /**
     * The accessors keep the underscore: getDis_session_token and setDis_session_token.
     */
    private String dis_session_token;
    /**
     * An int, not a boolean; any value is stored as given.
     */
    private int hasMember;
    /**
     * The totals are longs, so they hold amounts beyond int's 2,147,483,647 without overflow.
     */
    private long totalXingValue;
    private long totalXingZhuan;
    private long totalCashpoint;
    /**
     * The accessors follow the boolean is-prefix rule: isNew() reads and setNew(...) writes this
     * field, so bean tools see a property named new.
     */
    private boolean isNew;
    /**
     * hasMsg and hasCommentMsg are separate flags, read through isHasMsg and isHasCommentMsg; both
     * are false until set.
     */
    private boolean hasMsg;
    private boolean hasCommentMsg;
    private boolean fansGroup;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHangingImg() {
        return hangingImg;
    }

    public void setHangingImg(String hangingImg) {
        this.hangingImg = hangingImg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdentitycard() {
        return identitycard;
    }

    public void setIdentitycard(String identitycard) {
        this.identitycard = identitycard;
    }

    public String getDis_session_token() {
        return dis_session_token;
    }

    public void setDis_session_token(String dis_session_token) {
        this.dis_session_token = dis_session_token;
    }

    public int getHasMember() {
        return hasMember;
    }

    public void setHasMember(int hasMember) {
        this.hasMember = hasMember;
    }

    public long getTotalXingValue() {
        return totalXingValue;
    }

    public void setTotalXingValue(long totalXingValue) {
        this.totalXingValue = totalXingValue;
    }

    public long getTotalXingZhuan() {
        return totalXingZhuan;
    }

    public void setTotalXingZhuan(long totalXingZhuan) {
        this.totalXingZhuan = totalXingZhuan;
    }

    public long getTotalCashpoint() {
        return totalCashpoint;
    }

    public void setTotalCashpoint(long totalCashpoint) {
        this.totalCashpoint = totalCashpoint;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isHasMsg() {
        return hasMsg;
    }

    public void setHasMsg(boolean hasMsg) {
        this.hasMsg = hasMsg;
    }

    public boolean isHasCommentMsg() {
        return hasCommentMsg;
    }

    public void setHasCommentMsg(boolean hasCommentMsg) {
        this.hasCommentMsg = hasCommentMsg;
    }

    public boolean isFansGroup() {
        return fansGroup;
    }

    public void setFansGroup(boolean fansGroup) {
        this.fansGroup = fansGroup;
    }
}
