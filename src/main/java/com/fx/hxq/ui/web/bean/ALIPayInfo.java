/*
 * Plain data bean for one payment order: the order number, the order string, the total fee kept as
 * text, a callback URL and a channel. The channel is held as a String, while the CHANNEL_ALI and
 * CHANNEL_WECHAT codes are shorts, so callers convert between the two.
 */
package com.fx.hxq.ui.web.bean;

public class ALIPayInfo {
    private String channel;

    private String noOrder;

    private String orderStr;

    /**
     * Kept as a String, so no numeric check, rounding or unit is applied here.
     */
    private String totalFee;

    private String callbackUrl;

    /**
     * Channel codes: 1 and 2. They are never compared against the channel field inside this class.
     */
    public static final short CHANNEL_ALI = 1;
    public static final short CHANNEL_WECHAT = 2;

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public String getNoOrder() {
        return noOrder;
    }

    public void setNoOrder(String noOrder) {
        this.noOrder = noOrder;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
