package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 登录 (及忘记密码后重设密码) 的参数: 账号, 密码, 账号类型 (mobile 或 mail, 见 AccountType)
 */
public class UserParamSet$LoginParam extends ParamSet$Param {
	private static final long serialVersionUID = 4475261953375217432L;
	private String accountName;
	private String password;
	private String accountType;

	public UserParamSet$LoginParam(String accountName, String password, String accountType) {
		this.accountName = accountName;
		this.password = password;
		this.accountType = accountType;
	}
}
