package com.valdafen.houbankfinance.api.user;

/**
 * 账号类型; callers send its name in lower case.
 */
public enum UserParamSet$LoginParam$AccountType {
	/**
	 * 手机号
	 */
	MOBILE,
	/**
	 * 邮箱
	 */
	MAIL
}
