/*
 * Holds the fields of one shop order as a plain mutable bean. Each private field has a getter that
 * returns it and a setter that stores the argument unchanged, with no validation, defaults or
 * derived values. Being Serializable, a whole instance can be written and read through Java
 * serialization, and every field is a primitive or a String. Until a setter runs, numeric fields
 * read 0 and String fields read null, so callers must treat those values as unset.
 */
package com.fx.hxq.ui.shop.bean;

import java.io.Serializable;

/**
 * id is the order number as shown and copied.
 */
public class OrderDetail implements Serializable {

    private String id;
    /**
     * Status and category are opaque ints. This class gives them no meaning and accepts any value,
     * including 0 or a negative one.
     */
    private int status;
    private int category;
    private long goodsId;
    private String goodsName;
    private String goodsImg;
    private int amount;
    /**
     * Credits and cashpoint are independent int amounts, and the two refund fields below are
     * separate from them. No setter relates any of these to each other or to amount, so each must
     * be set on its own.
     */
    private int credits;
    private int cashpoint;
    private int refundCredits;
    private int refundCashpoint;
    /**
     * Consignee, phone and address are free strings, stored without any format check, and they
     * read null when never set.
     */
    private String consignee;
    private String phone;
    private String address;
    /**
     * Courier company and number are plain strings. They stay null until set, which callers can
     * treat as not yet shipped data.
     */
    private String courierCompany;
    private String courierNumber;
    /**
     * codeKey and codeSecret are stored and returned as given. This class does no masking,
     * encoding or checking of them.
     */
    private String codeKey;
    private String codeSecret;
    /**
     * The four time values are raw longs. This class does no unit conversion and no ordering check
     * between them, and an unset time reads 0.
     */
    private long createTime;
    private long deliverTime;
    private long successTime;
    private long remainTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public int getCashpoint() {
        return cashpoint;
    }

    public void setCashpoint(int cashpoint) {
        this.cashpoint = cashpoint;
    }

    public int getRefundCredits() {
        return refundCredits;
    }

    public void setRefundCredits(int refundCredits) {
        this.refundCredits = refundCredits;
    }

    public int getRefundCashpoint() {
        return refundCashpoint;
    }

    public void setRefundCashpoint(int refundCashpoint) {
        this.refundCashpoint = refundCashpoint;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCourierCompany() {
        return courierCompany;
    }

    public void setCourierCompany(String courierCompany) {
        this.courierCompany = courierCompany;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    public String getCodeKey() {
        return codeKey;
    }

    public void setCodeKey(String codeKey) {
        this.codeKey = codeKey;
    }

    public String getCodeSecret() {
        return codeSecret;
    }

    public void setCodeSecret(String codeSecret) {
        this.codeSecret = codeSecret;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(long deliverTime) {
        this.deliverTime = deliverTime;
    }

    public long getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(long successTime) {
        this.successTime = successTime;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }
}
