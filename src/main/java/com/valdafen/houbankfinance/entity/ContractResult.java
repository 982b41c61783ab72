package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 获取合同参数
 * 
 */
public class ContractResult extends Result {

    private static final long serialVersionUID = 8324290378061678210L;

    private String            agreement;         // 合同内容

    /**
     * 
     * 构造函数
     * 
     * @param code
     *            结果码
     * @param message
     *            信息
     */
    public ContractResult(String code, String message) {
        super(code, message);
    }

    /**
     * 
     * 获取合同内容
     * 
     * @return 合同内容
     */
    public String getAgreement() {
        return agreement;
    }

}
