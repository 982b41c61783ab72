/*
 * Bundles a user ID, identity number, mobile number and numRand for IUtilMethod.checkCashDrawMsg,
 * which checks an SMS code.
 */
package com.valdafen.houbankfinance.api.util;

import com.valdafen.houbankfinance.api.ParamSet$Param;
import com.valdafen.houbankfinance.api.WalletException;

public class UtilParamSet$CashDrawSkipOneParam extends ParamSet$Param {
	private String userId;
	private String identityNo;
	private String userMobile;
	private String numRand;

	/**
	 * Stores the four strings unchanged. The constructor declares WalletException, so callers must
	 * catch it or pass it on.
	 */
	public UtilParamSet$CashDrawSkipOneParam(String userId, String identityNo,
			String userMobile, String numRand) throws WalletException {
		this.userId = userId;
		this.identityNo = identityNo;
		this.userMobile = userMobile;
		this.numRand = numRand;
	}

}
