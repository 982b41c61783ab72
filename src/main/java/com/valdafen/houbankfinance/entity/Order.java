/*
 * Describes one order as a serializable set of string fields with read-only getters. Two helpers
 * turn the "Y"/other text flags into booleans for transfer and credit. The class has no
 * constructor or setters, so its fields change only through mechanisms outside what it declares.
 */
package com.valdafen.houbankfinance.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 订单实体<br>
 */
public class Order implements Serializable {

    /**
     * Kept fixed so serialized orders stay readable when fields are added in a compatible way.
     */
    private static final long serialVersionUID = 8175358433105928193L;
    /**
     * The exact, case-sensitive text that marks an order as transferable; "y" or "N" do not match.
     */
    private static final String TYPA_ASSIGN ="Y";
    private String orderId;
    private String orderState;
    private String preMatchAmount;
    private String investAmount;
    private String investDate;
    private String lockTime;
    private String creditFlag;
    private String financeID;
    private String financeName;
    private String financeNameMain;
    private String baseLockPeriod;
    private String orderValue;
    private String lastUpateDate;
    private String mainFinanceId;
    private String income;
    private String assignFlag;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPreMatchAmount() {
        return preMatchAmount;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public String getInvestDate() {
        return investDate;
    }

    public String getLockTime() {
        return lockTime;
    }

    public String getCreditFlag() {
        return creditFlag;
    }

    public String getFinanceID() {
        return financeID;
    }

    public String getFinanceName() {
        return financeName;
    }
    
    public String getFinanceNameMain() {
        return financeNameMain;
    }

    public String getBaseLockPeriod() {
        return baseLockPeriod;
    }

    public String getOrderValue() {
        return orderValue;
    }

    public String getLastUpateDate() {
        return lastUpateDate;
    }

    public String getMainFinanceId() {
        return mainFinanceId;
    }

    public String getIncome() {
        return income;
    }
    /**
     * @return 是否转让的标志
     */
    public String getAssignFlag() {
        return assignFlag;
    }
    
    /**
     * TextUtils.equals tolerates null, so a missing assignFlag gives false rather than throwing;
     * only the exact string "Y" gives true.
     */
    public boolean isAssignable(){
        return TextUtils.equals(assignFlag, TYPA_ASSIGN);
    }

    /**
     * Same rule as isAssignable, with the literal "Y" written inline: null, "N" or "y" all give
     * false.
     */
    public boolean isCreditFlag() {
        return TextUtils.equals(creditFlag, "Y");
    }

}
