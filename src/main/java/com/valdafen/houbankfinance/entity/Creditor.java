/*
 * Serializable claim record that pairs a product name and borrow type with the claim's id, state,
 * amount, rate, loan periods, remaining interest periods, creation date and cash value, all as
 * strings. The constructor fills the eight claim fields. Product name and borrow type start null
 * and are filled through their setters. Every field has a plain getter and setter with no
 * conversion.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 债权实体
 * 
 */
public class Creditor implements Serializable {

    /**
     * Version id checked by Java serialization when reading saved instances.
     */
    private static final long serialVersionUID = -8839893249706883654L;
    // 产品名称
    private String productName;
    // 借款类型
    private String borrowType;

    public String getProductName() {
        return productName;
    }

    /**
     * The constructor does not cover this field, so the product name is set here after the object
     * is created.
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBorrowType() {
        return borrowType;
    }

    public void setBorrowType(String borrowType) {
        this.borrowType = borrowType;
    }

    // 债券ID
    private String creditId;
    // 债券状态
    private String creditState;
    // 债券金额
    private String creditAmount;
    // 利率
    private String rate;
    // 借款期数
    private String loanPeriods;
    // 剩余利息期数
    private String residualPeriods;
    // 债权创建时间
    private String creditDate;
    // 债权价值
    private String cashValue;

    /**
     * Argument order matters: every parameter is a String, so swapping two still compiles. The
     * last argument, cashvalue, is stored in cashValue.
     */
    public Creditor(String creditId, String creditState, String creditAmount, String rate, String loanPeriods,
            String residualPeriods, String creditDate, String cashvalue) {
        this.creditId = creditId;
        this.creditState = creditState;
        this.creditAmount = creditAmount;
        this.rate = rate;
        this.loanPeriods = loanPeriods;
        this.residualPeriods = residualPeriods;
        this.creditDate = creditDate;
        this.cashValue = cashvalue;
    }

    public String getCreditId() {
        return creditId;
    }

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public String getCreditState() {
        return creditState;
    }

    public void setCreditState(String creditState) {
        this.creditState = creditState;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getLoanPeriods() {
        return loanPeriods;
    }

    public void setLoanPeriods(String loanPeriods) {
        this.loanPeriods = loanPeriods;
    }

    /**
     * Stored as text, so parse it before arithmetic; compared as strings, "12" comes before "3".
     */
    public String getResidualPeriods() {
        return residualPeriods;
    }

    public void setResidualPeriods(String residualPeriods) {
        this.residualPeriods = residualPeriods;
    }

    public String getCreditDate() {
        return creditDate;
    }

    public void setCreditDate(String creditDate) {
        this.creditDate = creditDate;
    }

    public String getCashValue() {
        return cashValue;
    }

    public void setCashValue(String cashValue) {
        this.cashValue = cashValue;
    }

    /**
     * Static accessor that returns the serialization id constant and reads no instance state.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
