/*
 * Serializable record of one transferred investment order: order id, invested amount, transfer
 * value, earned interest, apply and completion dates, claim count, product name, exit way and bank
 * details. Every field is a string, and each getter returns it exactly as its setter stored it.
 * The three EXIT_WAY constants hold the codes "0", "1" and "2" for exitWay; nothing here checks
 * the stored value against them.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 转让记录实体
 * 
 */
public class Assign implements Serializable{

    /**
     * 退出方式
     */
    public static final String EXIT_WAY_HB              = "0";
    /**
     * 退出方式
     */
    public static final String EXIT_WAY_HB_OR_BIND_CARD = "1";
    /**
     * 退出方式
     */
    public static final String EXIT_WAY_NOT_BIND_CARD   = "2";

    /**
     * Java serialization compares this id, so changing it makes previously serialized records fail
     * to load with InvalidClassException.
     */
    private static final long  serialVersionUID         = 4124057826183114193L;
    /**
     * 订单ID
     */
    private String             orderId;
    /**
     * 投资金额
     */
    private String             investAmount;
    /**
     * 转让价值
     */
    private String             orderValue;
    /**
     * 投资日期
     */
    private String             createDate;
    /**
     * 获得利息
     */
    private String             earnInterest;
    /**
     * 申请转让日期
     */
    private String             assignApplyDate;
    /**
     * 成功转让日期
     */
    private String             assignCompleteDate;
    /**
     * 债权数
     */
    private String             totalNum;
    /**
     * 产品名称
     */
    private String             financeName;
    /**
     * 退出方式
     */
    private String             exitWay;
    /**
     * 银行名称
     */
    private String             bankName;
    /**
     * 银行卡号
     */
    private String             bankCardNum;

    /**
     * 
     * 获取订单ID
     * 
     * @return 订单ID
     */
    public String getOrderId() {
        // Order id as given to setOrderId; null until set.
        return orderId;
    }

    /**
     * 
     * 获取投资金额
     * 
     * @return 投资金额
     */
    public String getInvestAmount() {
        // The amount is returned unparsed, so callers convert it before any arithmetic.
        return investAmount;
    }

    /**
     * 
     * 获取转让价值
     * 
     * @return 转让价值
     */
    public String getOrderValue() {
        return orderValue;
    }

    /**
     * 
     * 获取投资日期
     * 
     * @return 投资日期
     */
    public String getCreateDate() {
        // The date is text in whatever format it was set with; no parsing happens here.
        return createDate;
    }

    /**
     * 
     * 获取获得利息
     * 
     * @return 获得利息
     */
    public String getEarnInterest() {
        return earnInterest;
    }

    /**
     * 
     * 获取申请转让日期
     * 
     * @return 申请转让日期
     */
    public String getAssignApplyDate() {
        return assignApplyDate;
    }

    /**
     * 
     * 获取成功转让日期
     * 
     * @return 成功转让日期
     */
    public String getAssignCompleteDate() {
        // Stays null until setAssignCompleteDate is called.
        return assignCompleteDate;
    }

    /**
     * 
     * 获取 债权数
     * 
     * @return 债权数
     */
    public String getTotalNum() {
        // The count is a string, so parse it before comparing; as text "10" sorts before "9".
        return totalNum;
    }

    /**
     * 
     * 获取产品名称
     * 
     * @return 产品名称
     */
    public String getFinanceName() {
        return financeName;
    }

    public String getBankCardNum() {
        // Returns the card number as stored, with no masking applied.
        return bankCardNum;
    }

    public String getExitWay() {
        // Compare this with the EXIT_WAY constants using equals, because == on strings tests
        // identity, not content.
        return exitWay;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * 
     * 设置订单ID
     * 
     * @param orderId 订单ID
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 
     * 设置投资金额
     * 
     * @param investAmount 投资金额
     */
    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    /**
     * 
     * 设置转让价值
     * 
     * @param orderValue 转让价值
     */
    public void setOrderValue(String orderValue) {
        // The transfer value is stored separately from investAmount; nothing here links or checks
        // the two.
        this.orderValue = orderValue;
    }

    /**
     * 
     * 设置投资日期
     * 
     * @param createDate 投资日期
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * 
     * 设置获得利息
     * 
     * @param earnInterest 获得利息
     */
    public void setEarnInterest(String earnInterest) {
        this.earnInterest = earnInterest;
    }

    /**
     * 
     * 设置申请转让日期
     * 
     * @param assignApplyDate 申请转让日期
     */
    public void setAssignApplyDate(String assignApplyDate) {
        this.assignApplyDate = assignApplyDate;
    }

    /**
     * 
     * 设置成功转让日期
     * 
     * @param assignCompleteDate 成功转让日期
     */
    public void setAssignCompleteDate(String assignCompleteDate) {
        this.assignCompleteDate = assignCompleteDate;
    }

    /**
     * 
     * 设置债权数
     * 
     * @param totalNum 债权数
     */
    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * 
     * 设置产品名称
     * 
     * @param financeName 产品名称
     */
    public void setFinanceName(String financeName) {
        this.financeName = financeName;
    }

    public void setExitWay(String exitWay) {
        // Accepts any value, including null or codes outside the three EXIT_WAY constants.
        this.exitWay = exitWay;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCardNum(String bankCardNum) {
        // Stored as given, with no masking or format check.
        this.bankCardNum = bankCardNum;
    }

}
