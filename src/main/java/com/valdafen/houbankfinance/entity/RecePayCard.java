/*
 * Describes a receive/pay bank card on top of a result: id, holder name, card number, bank name
 * and bank id, all read-only.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 收付卡信息<br>
 */
public class RecePayCard extends Result {

	private static final long serialVersionUID = -4892625470987023584L;
	private String id;
	private String account_name;
	private String card_number;
	private String bank_name;
	private String bank_id;

	public RecePayCard(String recultCode, String resultMsg) {
		super(recultCode, resultMsg);
	}

	public String getId() {
		return id;
	}

	/**
	 * These getters expose the snake_case fields under camelCase names, so the field names and
	 * accessor names differ.
	 */
	public String getAccountName() {
		return account_name;
	}

	public String getCardNumber() {
		return card_number;
	}

	public String getBankName() {
		return bank_name;
	}

	public String getBankId() {
		return bank_id;
	}
}
