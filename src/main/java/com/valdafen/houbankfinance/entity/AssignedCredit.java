/*
 * Serializable, read-only record of a claim that has been transferred out: id, title, value, exit
 * date, state, amount, rate, period count and protocalUrl. There are no setters or constructor, so
 * the fields stay null unless filled by deserialization or reflection.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 已转让债权实体
 * 
 */
public class AssignedCredit implements Serializable{

    /**
     * Version id checked by Java serialization.
     */
    private static final long serialVersionUID = 4605314074305779169L;
    /**
     * 债权ID
     */
    private String creditId;
    /**
     * 债权名
     */
    private String creditTitle;
    /**
     * 债权价值
     */
    private String creditValue;
    /**
     * 退出日期
     */
    private String exitDate;
    /**
     * 状态
     */
    private String creditState;
    private String creditAmount;
    private String rate;
    private String loanPeriods;
    private String protocalUrl;

    /**
     * 
     * 获取债权ID
     * 
     * @return 债权ID
     */
    public String getCreditId() {
        return creditId;
    }

    public String getCreditTitle() {
        return creditTitle;
    }

    public String getCreditValue() {
        return creditValue;
    }

    public String getExitDate() {
        return exitDate;
    }

    public String getCreditState() {
        return creditState;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getRate() {
        return rate;
    }

    public String getLoanPeriods() {
        return loanPeriods;
    }

    public String getProtocalUrl() {
        // Returns the URL string as stored; nothing here validates it.
        return protocalUrl;
    }
}
