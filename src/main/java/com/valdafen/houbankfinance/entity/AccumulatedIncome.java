package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 累计收益受众类
 * 
 */
public class AccumulatedIncome extends Result {

    /**
     * 累计收益
     */
    private String incomeAmount;

    /**
     * 
     * 构造函数
     * 
     * @param code 返回码
     * @param message 信息
     */
    public AccumulatedIncome(String code, String message) {
        super(code, message);
    }

    /**
     * 
     * 获取累计收益
     * 
     * @return 累计收益
     */
    public String getIncomeAmount() {
        return incomeAmount;
    }

}
