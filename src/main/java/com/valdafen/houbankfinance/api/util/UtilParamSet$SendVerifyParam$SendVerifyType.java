package com.valdafen.houbankfinance.api.util;

/**
 * 发送消息类型
 * 
 *
 */
public enum UtilParamSet$SendVerifyParam$SendVerifyType {
	/**
	 * 用于注册
	 */
	REGISTER,
	/**
	 * 用于忘记密码后的重新设置
	 */
	FORGET_PASSWORD,
	/**
	 * 用于绑定手机号
	 */
	BINDING_MOBILE,
	/**
	 * 用于修改提现手机号
	 */
	MODIFY_CASHDRAW_MOBILE
}
