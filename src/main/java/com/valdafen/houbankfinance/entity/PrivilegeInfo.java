/*
 * Carries purchase terms for the privilege product on top of a result: limits as ints, and the buy
 * flag, rate and period as strings. It has only getters, and id has none.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 优享金信息<br>
 */
public class PrivilegeInfo extends Result {

    public PrivilegeInfo(String recultCode, String resultMsg) {
        super(recultCode, resultMsg);
    }

    /**
     * 最小购买限制
     */
    private int minBuyLimit;

    /**
     * 每人限购
     */
    private int numberPerUnit;

    /**
     * 是否可购买
     */
    private String isCanBuy;

    /**
     * 年化收益率
     */
    private String rate365Days;

    /**
     * 投资期限
     */
    private String investPeriod;

    /**
     * id
     */
    private String id;

    /**
     * @return minBuyLimit
     */
    public int getMinBuyLimit() {
        // An int field, so an unassigned limit reads as 0 rather than null.
        return minBuyLimit;
    }

    /**
     * @return numberPerUnit
     */
    public int getNumberPerUnit() {
        return numberPerUnit;
    }

    /**
     * @return isCanBuy
     */
    public String getIsCanBuy() {
        // A text flag; callers must compare its exact value, since no boolean helper exists here.
        return isCanBuy;
    }

    /**
     * @return rate365Days
     */
    public String getRate365Days() {
        // Kept as a string, so parse before any numeric use.
        return rate365Days;
    }

    /**
     * @return investPeriod
     */
    public String getInvestPeriod() {
        return investPeriod;
    }

}
