/*
 * Describes one creditor entry behind an instant-withdrawal purchase, together with its contract
 * number, remaining amount, end date, status code and whether cash can still be redeemed. Fields
 * are read-only through getters, and contractStatus is a plain int, so codes outside 1 to 4 pass
 * through unchanged.
 */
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
     * 合同编号、合同剩余金额、计息结束日期、合同状态 (1 抵扣中, 2 已还清, 3 逾期中, 4 已结束) 与是否仍可赎回,
     * as HBInvestmentCreditActivity's rows read them.
     */
    private String contractNumber;
    private String contractRemanAmount;
    private String endTime;
    private int contractStatus;
    private boolean remainCashRedeem;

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

    public String getContractNumber() {
        return contractNumber;
    }

    public String getContractRemanAmount() {
        return contractRemanAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns 0 when the field was never set, which matches none of the listed states.
     */
    public int getContractStatus() {
        return contractStatus;
    }

    /**
     * False when nothing has set the field.
     */
    public boolean getRemainCashRedeem() {
        return remainCashRedeem;
    }
}
