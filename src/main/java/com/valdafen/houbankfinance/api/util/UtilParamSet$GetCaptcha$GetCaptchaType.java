package com.valdafen.houbankfinance.api.util;

/**
 * 获取验证码类参数
 * 
 *
 */
public enum UtilParamSet$GetCaptcha$GetCaptchaType {
	/**
	 * 充值银行卡类型
	 */
	RECEPAY_CARD,
	/**
	 * 修改交易密码
	 */
	MODIFY_PASSWORD,
	/**
	 * 用户重置提现手机号
	 */
	CASHDRAW_MOBILE,
	/**
	 * 修改手机号
	 */
	MODIFY_MOBILE
}
