/*
 * Serializable transferable claim with id, title, value, date, state, amount, rate, period counts
 * and receipt fields, plus a selection flag. The data fields have getters only and there is no
 * constructor, so they stay null unless filled by deserialization or reflection.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 *  可转让债权实体
 * 
 */
public class AssignableCredit implements Serializable{

    /**
     * Version id checked by Java serialization.
     */
    private static final long serialVersionUID = 4605314074305779169L;
    /**
     * 债权Id
     */
    private String creditId;
    private String creditTitle;
    private String creditValue;
    private String creditDate;
    private String creditState;
    private String creditAmount;
    private String rate;
    private String loanPeriods;
    private String residualPeriods;
    private String hadReceipt;
    private String needReceipt;
    /**
     * 是否选择
     */
    private boolean isChecked;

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

    public String getCreditDate() {
        return creditDate;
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

    public String getResidualPeriods() {
        return residualPeriods;
    }

    public String getHadReceipt() {
        return hadReceipt;
    }

    public String getNeedReceipt() {
        return needReceipt;
    }

    /**
     * 
     * 设置是否选择
     * 
     * @param check 是否选择
     */
    public void setCheck(boolean check) {
        // The selection flag is the one mutable field. It is not transient, so it is serialized
        // along with the data.
        isChecked = check;
    }

    /**
     * 
     * 获取是否选择
     * 
     * @return 是否选择
     */
    public boolean getCheck() {
        return isChecked;
    }

}
