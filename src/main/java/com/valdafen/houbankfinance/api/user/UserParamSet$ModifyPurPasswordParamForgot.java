package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 忘记交易密码后重设的参数: 用户id, 新密码, 确认密码
 */
public class UserParamSet$ModifyPurPasswordParamForgot extends ParamSet$Param {
	private static final long serialVersionUID = 26990621423789L;
	private String userId;
	private String newPassword;
	private String confirmPassword;

	public UserParamSet$ModifyPurPasswordParamForgot(String userId, String newPassword, String confirmPassword) {
		this.userId = userId;
		this.newPassword = newPassword;
		this.confirmPassword = confirmPassword;
	}
}
