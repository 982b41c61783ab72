/*
 * Holds the seven fields of the first card-binding step. Gson writes each of them under its own
 * name into the request JSON.
 */
package com.valdafen.houbankfinance.api.card;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 绑卡第一步的参数: 用户id, 银行id, 卡号, 预留手机号, 省id, 市id, 支行名
 */
public class CardSet$PayBankFirst extends ParamSet$Param {
	/**
	 * Static, so Gson leaves it out of the request body. Only the instance fields below are sent.
	 */
	private static final long serialVersionUID = 30926553827233L;
	private String userId;
	private String bankId;
	private String cardNumber;
	private String mobile;
	private String provinceId;
	private String cityId;
	private String branchName;

	public CardSet$PayBankFirst(String userId, String bankId, String cardNumber, String mobile, String provinceId, String cityId, String branchName) {
		this.userId = userId;
		this.bankId = bankId;
		this.cardNumber = cardNumber;
		this.mobile = mobile;
		this.provinceId = provinceId;
		this.cityId = cityId;
		this.branchName = branchName;
	}
}
