/*
 * Extends Result with withdrawal and first-purchase limits kept as strings: today's remaining
 * amount, the daily count, the per-withdrawal amount, and the first single and cumulative purchase
 * limits.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 限额
 *
 */
public class LimitedWithdrawal extends Result {

    /**
     * 当日剩余可取额度
     */
    private String transferWithDraw;
    /**
     * 一天可取次数
     */
    private String withDrawCount;
    /**
     * 一次可取金额
     */
    private String withDrawAmount;
    /**
     * 首次单笔购买限额
     */
    private String initSingLimit;
    /**
     * 首次累计购买金额
     */
    private String initSingAmount;

    public LimitedWithdrawal(String returnCode, String returnMsg) {
        super(returnCode, returnMsg);
    }

    public String getTransferWithDraw() {
        return transferWithDraw;
    }

    /**
     * The only setter, so today's remaining amount is the one value callers can overwrite; the
     * others keep what was loaded.
     */
    public void setTransferWithDraw(String transferWithDraw) {
        this.transferWithDraw = transferWithDraw;
    }

    public String getWithDrawCount() {
        return withDrawCount;
    }

    public String getWithDrawAmount() {
        return withDrawAmount;
    }

    public String getInitSingLimit() {
        return initSingLimit;
    }

    public String getInitSingAmount() {
        return initSingAmount;
    }

}
