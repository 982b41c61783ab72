/*
 * Carries a request number and ticket from the first step of binding a pay card, plus the
 * inherited result.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 购买收付绑卡信息<br>
 */
public class ResultPayBankFirst extends Result {

    private String requestNo;
    private String ticket;

    public ResultPayBankFirst(String recultCode, String resultMsg) {
        super(recultCode, resultMsg);
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getTicket() {
        return ticket;
    }

}
