/*
 * Serializable, read-only record of a claim awaiting transfer: id, title, value, apply date,
 * state, principal, discount rate, current repayment period and receipt field, all strings. With
 * no setters or constructor, the fields stay null unless filled by deserialization or reflection.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 待出让债权实体
 * 
 */
public class AssigningCredit implements Serializable{

    /**
     * Version id used by Java serialization.
     */
    private static final long serialVersionUID = 4605314074305779169L;
    /**
     * 债权ID
     */
    private String creditId;
    /**
     * 债权标
     */
    private String creditTitle;
    /**
     * 债权价值
     */
    private String creditValue;
    /**
     * 申请转让日期
     */
    private String applyDate;
    /**
     * 债权状态
     */
    private String creditState;
    /**
     * 债权本值
     */
    private String creditAmount;
    /**
     * 折让费率
     */
    private String rate;
    /**
     * 债权处于的本息还款期。
     */
    private String loanPeriods;
    /**
     * 上传收据（凭证）
     */
    private String hadReceipt;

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

    public String getApplyDate() {
        return applyDate;
    }

    public String getCreditState() {
        return creditState;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getRate() {
        // The rate is a string as stored; parse it before using it as a number.
        return rate;
    }

    public String getLoanPeriods() {
        return loanPeriods;
    }

    public String getHadReceipt() {
        return hadReceipt;
    }

}
