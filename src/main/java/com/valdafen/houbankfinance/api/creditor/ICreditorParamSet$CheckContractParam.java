/*
 * Asks for a creditor contract by user id and credit id. ICreditorMethod.CheckContract reads the
 * answer as a ContractResult.
 */
package com.valdafen.houbankfinance.api.creditor;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 查看债权合同的参数: 用户id, 债权id
 */
public class ICreditorParamSet$CheckContractParam extends ParamSet$Param {
	private static final long serialVersionUID = 26860565399883L;
	private String userId;
	private String creditId;

	public ICreditorParamSet$CheckContractParam(String userId, String creditId) {
		this.userId = userId;
		this.creditId = creditId;
	}
}
