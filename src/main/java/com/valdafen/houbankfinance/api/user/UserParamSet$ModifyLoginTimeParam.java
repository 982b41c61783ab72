package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 修改登录时间的参数
 */
public class UserParamSet$ModifyLoginTimeParam extends ParamSet$Param {
	private static final long serialVersionUID = 11107790499011L;
	private String userId;

	public UserParamSet$ModifyLoginTimeParam(String userId) {
		this.userId = userId;
	}
}
