/*
 * Pairs a phone number with the code entered for it, for IUtilMethod.checkVerifyCode, which checks
 * a verification code.
 */
package com.valdafen.houbankfinance.api.util;

import com.valdafen.houbankfinance.api.ParamSet$Param;
import com.valdafen.houbankfinance.api.WalletException;

/**
 * 校验验证码的参数
 * 
 *
 */
public class UtilParamSet$CheckVerifyParam extends ParamSet$Param {
	private static final long serialVersionUID = -452075908335518110L;
	/**
	 * 手机号
	 */
	private String phoneNum;
	/**
	 * 验证码
	 */
	private String checkCode;

	/**
	 * Stores both strings as given, with no check on format, emptiness or null.
	 */
	public UtilParamSet$CheckVerifyParam(String phoneNum, String checkCode)
			throws WalletException {

		this.phoneNum = phoneNum;
		this.checkCode = checkCode;
	}

}
