package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 提现限额的参数
 */
public class UserParamSet$ApplyCashLimitParam extends ParamSet$Param {
	private static final long serialVersionUID = 407614790497L;
	private String userId;

	public UserParamSet$ApplyCashLimitParam(String userId) {
		this.userId = userId;
	}
}
