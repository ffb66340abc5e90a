/*
 * Serializable profile of the current user: identity and contact data, a session token, grade and
 * growth, balances, phone, address, wb and wx binding states, fan group flags and account status.
 * Every method is a plain getter or setter with no checks or derived values, so the object holds
 * whatever was last set.
 */
package com.fx.hxq.ui.mine.bean;

import java.io.Serializable;

public class MyInfo implements Serializable {


    boolean bindAddress;

    /**
     * bindPhone, isBindMobile and isBind are separate fields with their own setters, so setting
     * one never changes the others.
     */
    boolean bindPhone;

    /**
     * 创建时间
     */
    long createdTime;
    /**
     * The session token keeps its underscore name, and its accessors follow that name as
     * getDis_session_token and setDis_session_token.
     */
    String dis_session_token;
    /**
     * 身份证
     */
    String identitycard;
    /**
     * 会员等级
     */
    String grade;
    /**
     * gradeId and the grade string are set independently, and nothing in this class keeps them in
     * step.
     */
    int gradeId;
    /**
     * 经验值
     */
    int grow;
    /**
     * 是否绑定手机
     */
    boolean isBindMobile;
    /**
     * The three fan group flags are independent booleans, each false until set.
     */
    boolean fansGroup;
    boolean fansGroupAuditStatus;
    boolean fansGroupUpdateStatus;
    /** 是否绑定支付密码 */
    boolean paypsd;

    /**
     * wbBind and wbNickName are set separately, so a nick name can remain after the bind flag is
     * cleared.
     */
    boolean wbBind;

    String wbNickName;

    /**
     * wxBind and wxNickName are likewise independent of each other.
     */
    boolean wxBind;

    String wxNickName;

    /**
     * 用户注册 ip
     */
    String registerIp;
    /**
     * 用户注册时间
     */
    long registerTime;

    /**
     * 是否禁用
     */
    boolean isDisabled;
    /**
     * 是否冻结
     */
    boolean isFrozen;

    boolean isBind;
    /**
     * 真实姓名
     */
    String realname;

    boolean hasAuth;

    /**
     * 电话
     */
    String phone;
    String userImg;
    String name;

    /**
     * 我的ID
     */
    long userId;

    /**
     * Both totals are floats, while other types in this package hold xing values as int or long,
     * so large amounts copied between them can lose precision beyond about seven significant
     * digits.
     */
    float totalXingZhuan;
    float totalXingValue;
    /**
     * 我的电话号码
     */
    String mobile;
    /**
     * 我的最后更新时间
     */
    long updatedTime;

    public String getIdentitycard() {
        return identitycard;
    }

    public void setIdentitycard(String identitycard) {
        this.identitycard = identitycard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHasAuth() {
        return hasAuth;
    }

    public void setHasAuth(boolean hasAuth) {
        this.hasAuth = hasAuth;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    /**
     * Field isBind has getter isBind and setter setBind, so bean-style tools see the property as
     * bind; tools that map by field name and tools that map by property name will use different
     * keys.
     */
    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public String getDis_session_token() {
        return dis_session_token;
    }

    public void setDis_session_token(String dis_session_token) {
        this.dis_session_token = dis_session_token;
    }
    /**
     * userId defaults to 0 when never set.
     */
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

    public float getTotalXingZhuan() {
        return totalXingZhuan;
    }

    public void setTotalXingZhuan(float totalXingZhuan) {
        this.totalXingZhuan = totalXingZhuan;
    }

    public float getTotalXingValue() {
        return totalXingValue;
    }

    public void setTotalXingValue(float totalXingValue) {
        this.totalXingValue = totalXingValue;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * registerTime, createdTime and updatedTime are longs with no unit fixed in this class; 0
     * means the value was never set.
     */
    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public String getRegisterIp() {
        return registerIp;
    }

    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }

    /**
     * As with isBind, the field isDisabled shows up to bean-style tools as the property disabled.
     */
    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    /**
     * The field isFrozen shows up to bean-style tools as the property frozen.
     */
    public boolean isFrozen() {
        return isFrozen;
    }

    public void setFrozen(boolean frozen) {
        isFrozen = frozen;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getGrow() {
        return grow;
    }

    public void setGrow(int grow) {
        this.grow = grow;
    }

    /**
     * The field isBindMobile shows up to bean-style tools as the property bindMobile.
     */
    public boolean isBindMobile() {
        return isBindMobile;
    }

    public void setBindMobile(boolean bindMobile) {
        isBindMobile = bindMobile;
    }

    public boolean isWbBind() {
        return wbBind;
    }

    public void setWbBind(boolean wbBind) {
        this.wbBind = wbBind;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    /**
     * paypsd is a plain flag and defaults to false when unset.
     */
    public boolean isPaypsd() {
        return paypsd;
    }

    public void setPaypsd(boolean paypsd) {
        this.paypsd = paypsd;
    }

    public boolean isBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(boolean bindPhone) {
        this.bindPhone = bindPhone;
    }

    public boolean isBindAddress() {
        return bindAddress;
    }

    public void setBindAddress(boolean bindAddress) {
        this.bindAddress = bindAddress;
    }

    public boolean isWxBind() {
        return wxBind;
    }

    public void setWxBind(boolean wxBind) {
        this.wxBind = wxBind;
    }

    public String getWbNickName() {
        return wbNickName;
    }

    public void setWbNickName(String wbNickName) {
        this.wbNickName = wbNickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isFansGroup() {
        return fansGroup;
    }

    public void setFansGroup(boolean fansGroup) {
        this.fansGroup = fansGroup;
    }

    public boolean isFansGroupAuditStatus() {
        return fansGroupAuditStatus;
    }

    public void setFansGroupAuditStatus(boolean fansGroupAuditStatus) {
        this.fansGroupAuditStatus = fansGroupAuditStatus;
    }

    public boolean isFansGroupUpdateStatus() {
        return fansGroupUpdateStatus;
    }

    public void setFansGroupUpdateStatus(boolean fansGroupUpdateStatus) {
        this.fansGroupUpdateStatus = fansGroupUpdateStatus;
    }
}
