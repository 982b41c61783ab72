/*
 * Extends Result with an instant-withdrawal account summary: the redeemable amount, yesterday's
 * and total gain, account balance, annual rate and withdrawal limits. All values stay as strings
 * and have only getters, so no conversion or limit check is done here.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 即时取现
 *
 */
public class ImmediateAccess extends Result {

    /**
     * 续存金额
     */
    private String canBeExitValue;
    /**
     * 昨日收益
     */
    private String yesterdayGain;
    /**
     * 累计收益
     */
    private String incomeTotal;
    /**
     * 账户金额
     */
    private String accountAmount;
    /**
     * 年化收益率
     */
    private String annualizedReturnRate;
    /**
     * 单笔限额
     */
    private String dayLimit;
    /**
     * 最低取现金额
     */
    private String minimumTransferLimit;
    /**
     * 当日取现金额
     */
    private String transferLimit;

    public String getCanBeExitValue() {
        return canBeExitValue;
    }

    /**
     * Forwards the return code and message to Result; every summary field starts null, and nothing
     * in this class assigns it.
     */
    public ImmediateAccess(String returnCode, String returnMsg) {
        super(returnCode, returnMsg);
    }

    public String getYesterdayGain() {
        return yesterdayGain;
    }

    public String getIncomeTotal() {
        return incomeTotal;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public String getAnnualizedReturnRate() {
        return annualizedReturnRate;
    }

    public String getDayLimit() {
        return dayLimit;
    }

    public String getMinimumTransferLimit() {
        return minimumTransferLimit;
    }

    public String getTransferLimit() {
        return transferLimit;
    }

}
