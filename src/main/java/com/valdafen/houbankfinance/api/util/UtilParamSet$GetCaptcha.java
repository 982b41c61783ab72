/*
 * Names the user and the captcha purpose for IUtilMethod.getCaptcha. Both are plain strings set by
 * the constructor.
 */
package com.valdafen.houbankfinance.api.util;

import com.valdafen.houbankfinance.api.ParamSet$Param;
import com.valdafen.houbankfinance.api.WalletException;

/**
 * 用于获取验证码的参数
 * 
 *
 */
public class UtilParamSet$GetCaptcha extends ParamSet$Param {
	private static final long serialVersionUID = 8326780580990787467L;
	private String userId;
	/**
	 * This is a String, not a UtilParamSet$GetCaptcha$GetCaptchaType, so any text is accepted.
	 */
	private String type;

	public UtilParamSet$GetCaptcha(String userId, String type)
			throws WalletException {
		this.userId = userId;
		this.type = type;
	}
}
