/*
 * Carries a result code and message from Result plus an order id and a pay content string, both
 * read-only.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 订单结果实体<br>
 */
public class OrderResult extends Result {

    private static final long serialVersionUID = -7475721587545891444L;
    private String orderId;
    private String contentPay;

    /**
     * Sets only the inherited code and message; orderId and contentPay are left at their defaults
     * here.
     */
    public OrderResult(String recultCode, String resultMsg) {
        super(recultCode, resultMsg);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getContentPay() {
        return contentPay;
    }
}
