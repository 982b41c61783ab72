/*
 * Holds the phone number and purpose for IUtilMethod.sendVerifyCode. The constructor stores both
 * as given.
 */
package com.valdafen.houbankfinance.api.util;

import com.valdafen.houbankfinance.api.ParamSet$Param;
import com.valdafen.houbankfinance.api.WalletException;

/**
 * 发送验证码的参数
 * 
 *
 */
public class UtilParamSet$SendVerifyParam extends ParamSet$Param {
	private static final long serialVersionUID = 8326780580990787467L;
	private String phoneNum;
	private String type;

	/**
	 * type is a free String, and nothing here ties it to
	 * UtilParamSet$SendVerifyParam$SendVerifyType.
	 */
	public UtilParamSet$SendVerifyParam(String phoneNum, String type)
			throws WalletException {
		this.phoneNum = phoneNum;
		this.type = type;
	}
}
