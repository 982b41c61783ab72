/*
 * Carries the single user id that the receive-card query sends besides uuid, shaCode and version.
 */
package com.valdafen.houbankfinance.api.card;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 回款卡查询的参数
 */
public class CardSet$GetReceivePayBankParam extends ParamSet$Param {
	private static final long serialVersionUID = 30545944614406L;
	private String userId;

	public CardSet$GetReceivePayBankParam(String userId) {
		this.userId = userId;
	}
}
