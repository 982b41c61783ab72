/*
 * Returns a service agreement's URL and name alongside the inherited result code and message.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 产品合同实体<br>
 */
public class ProductionContractResult extends Result {

    /**
     * Fixed so serialized results stay readable across compatible field changes.
     */
    private static final long serialVersionUID = -2999545214404471162L;
    private String serAgreementUrl;
    private String serAgreementName;

    public ProductionContractResult(String recultCode, String resultMsg) {
        super(recultCode, resultMsg);
    }

    public String getSerAgreementUrl() {
        return serAgreementUrl;
    }

    public String getSerAgreementName() {
        return serAgreementName;
    }

}
