package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 购买的即时取现产品
 *
 */
public class ImmediateAccessCreditItem implements Serializable {

    /**
     * 债权人cid
     */
    private String creditAcctCid;
    /**
     * 投资人名称
     */
    private String realName;
    /**
     * 债权人投资金额
     */
    private String creditAmount;
    /**
     * 投资时间
     */
    private String createDate;

    /**
     * Read-only, with getters only. creditAmount and createDate are strings and are not parsed or
     * checked here.
     */
    public String getCreateDate() {
        return createDate;
    }

    public String getCreditAcctCid() {
        return creditAcctCid;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getRealName() {
        return realName;
    }
}
