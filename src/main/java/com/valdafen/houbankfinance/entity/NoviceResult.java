/*
 * Extends Result with one flag telling whether this is the user's first purchase, false unless
 * something sets it.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

public class NoviceResult extends Result {
	/**
	 * 判断是否是首次购买
	 */
	private boolean isFirstBuy;

	public boolean getIsFirstBuy() {
		return isFirstBuy;
	}

	public NoviceResult(String returnCode, String retrunMessage) {
		super(returnCode, retrunMessage);
	}

}
