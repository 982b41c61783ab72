package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 确认提现的参数: 用户id, 金额, 回款卡id, 交易密码
 */
public class UserParamSet$SureApplyCashParam extends ParamSet$Param {
	private static final long serialVersionUID = 2222528233380L;
	private String userId;
	private String amount;
	private String bankId;
	private String payPassword;

	public UserParamSet$SureApplyCashParam(String userId, String amount, String bankId, String payPassword) {
		this.userId = userId;
		this.amount = amount;
		this.bankId = bankId;
		this.payPassword = payPassword;
	}
}
