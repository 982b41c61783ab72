/*
 * Lists the bank types, and CardSet$GetBanksParam sends the chosen one's name.
 */
package com.valdafen.houbankfinance.api.card;

/**
 * 银行类型
 */
public enum CardSet$GetBanksParam$BankType {
	WEBSITE
}
