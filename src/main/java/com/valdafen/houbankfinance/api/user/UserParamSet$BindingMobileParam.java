package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 绑定手机号的参数
 */
public class UserParamSet$BindingMobileParam extends ParamSet$Param {
	private static final long serialVersionUID = 6649662385306L;
	private String userId;
	private String mobile;

	public UserParamSet$BindingMobileParam(String userId, String mobile) {
		this.userId = userId;
		this.mobile = mobile;
	}
}
