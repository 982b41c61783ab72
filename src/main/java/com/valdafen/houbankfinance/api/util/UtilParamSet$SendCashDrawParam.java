/*
 * Holds the type and user ID used to send a cash withdrawal SMS. The constructor stores both
 * unchanged.
 */
package com.valdafen.houbankfinance.api.util;

import com.valdafen.houbankfinance.api.ParamSet$Param;
import com.valdafen.houbankfinance.api.WalletException;

/**
 * 发送提现短信参数
 * 
 *
 */
public class UtilParamSet$SendCashDrawParam extends ParamSet$Param {
	private String type;
	private String userId;

	/**
	 * The order is type, then userId, which is the reverse of UtilParamSet$GetCaptcha.
	 */
	public UtilParamSet$SendCashDrawParam(String type, String userId)
			throws WalletException {

		this.type = type;
		this.userId = userId;
	}

}
