package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 修改登录密码或交易密码的参数: 用户id, 旧密码, 新密码
 */
public class UserParamSet$ModifyPasswordParam extends ParamSet$Param {
	private static final long serialVersionUID = 34924990793381L;
	private String userId;
	private String oldPassword;
	private String newPassword;

	public UserParamSet$ModifyPasswordParam(String userId, String oldPassword, String newPassword) {
		this.userId = userId;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}
}
