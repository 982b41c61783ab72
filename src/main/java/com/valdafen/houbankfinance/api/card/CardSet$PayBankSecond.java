/*
 * Parameters for the second card-binding step: the user id, the requestNo and ticket returned by
 * the first step, the SMS code and the card number.
 */
package com.valdafen.houbankfinance.api.card;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 绑卡第二步的参数: 用户id, 第一步返回的 requestNo 与 ticket, 短信验证码, 卡号
 */
public class CardSet$PayBankSecond extends ParamSet$Param {
	private static final long serialVersionUID = 3419064427335286107L;
	private String userId;
	private String requestNo;
	private String ticket;
	private String valid_code;
	private String cardNumber;

	public CardSet$PayBankSecond(String userId, String requestNo, String ticket, String valid_code,
			String cardNumber) {
		this.userId = userId;
		this.requestNo = requestNo;
		this.ticket = ticket;
		this.valid_code = valid_code;
		this.cardNumber = cardNumber;
	}

	/**
	 * Replaces only the code and leaves the other fields as they were built.
	 */
	public void setValid_code(String valid_code) {
		this.valid_code = valid_code;
	}

	/**
	 * Only the card number can be read back from this object.
	 */
	public String getCardNumber() {
		return cardNumber;
	}
}
