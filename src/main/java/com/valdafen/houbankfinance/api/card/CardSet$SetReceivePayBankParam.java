/*
 * Sends a user id and the chosen bank card's id to set the card that receives repayments.
 */
package com.valdafen.houbankfinance.api.card;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 设置回款卡的参数: 用户id, 银行卡id
 */
public class CardSet$SetReceivePayBankParam extends ParamSet$Param {
	private static final long serialVersionUID = 24076135522356L;
	private String userId;
	private String bankId;

	public CardSet$SetReceivePayBankParam(String userId, String bankId) {
		this.userId = userId;
		this.bankId = bankId;
	}
}
