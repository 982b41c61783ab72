package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 可转让债权受众类
 * 
 */
public class AssignApply extends Result {

    /**
     * 可转让债权总数
     */
    private String totalNum;
    /**
     * 可转让债权价值总和
     */
    private String totalCreditValue;
    /**
     * 预计退出总价
     */
    private String totalExitAmount;

    /**
     *
     * 构造函数
     *
     * @param code 返回码
     * @param message 信息
     */
    public AssignApply(String code, String message) {
        super(code, message);
    }

    /**
     * 
     * 获取可转让债权总数
     * 
     * @return 可转让债权总数
     */
    public String getTotalNum() {
        return totalNum;
    }

    /**
     * 
     * 获取可转让债权价值总和
     * 
     * @return 可转让债权价值总和
     */
    public String getTotalCreditValue() {
        return totalCreditValue;
    }

    /**
     * 
     * 获取预计退出总价
     * 
     * @return 预计退出总价
     */
    public String getTotalExitAmount() {
        return totalExitAmount;
    }

}
