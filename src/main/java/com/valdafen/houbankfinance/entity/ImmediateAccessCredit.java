/*
 * Describes one purchased instant-withdrawal holding: its product and order ids, the amount and
 * time deposited, the term, the investor's name and identity number, the effective amount after
 * allocation, and the date interest ends. Each field is a String exposed only by a getter, and
 * nothing in this class sets one, so the values are whatever populated the object.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 购买的即时取现产品
 *
 */
public class ImmediateAccessCredit implements Serializable {

    /**
     * 产品ID
     */
    private String id;
    /**
     * 订单号
     */
    private String orderId;
    /**
     * 存入金额
     */
    private String investAmount;
    /**
     * 存入时间
     */
    private String investTime;
    /**
     * 续存期限
     */
    private String loanMonths;
    /**
     * 投资人名称
     */
    private String loanRealName;
    /**
     * 身份证号
     */
    private String identityNo;
    /**
     * 有效存入额（中签后）
     */
    private String contactAmount;
    /**
     * 计息结束日期
     */
    private String endTime;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public String getInvestTime() {
        return investTime;
    }

    public String getLoanRealName() {
        return loanRealName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public String getContactAmount() {
        return contactAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLoanMonths() {
        return loanMonths;
    }

}
