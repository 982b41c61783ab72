package com.valdafen.houbankfinance.api.card;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 银行列表的参数: 银行类型 (见 BankType), sent as its name.
 */
public class CardSet$GetBanksParam extends ParamSet$Param {
	private static final long serialVersionUID = -6581739016626730441L;
	private String bankType;

	public CardSet$GetBanksParam(CardSet$GetBanksParam$BankType bankType) {
		this.bankType = String.valueOf(bankType);
	}
}
