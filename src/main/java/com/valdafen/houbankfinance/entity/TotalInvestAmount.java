/*
 * Wraps a result with the total invested amount, kept as an unparsed string.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 总投资金额实体<br>
 */
public class TotalInvestAmount extends Result {

	public TotalInvestAmount(String recultCode, String resultMsg) {
		super(recultCode, resultMsg);
	}

	private String totalInvestAmount;

	public String getTotalInvestAmount() {
		return totalInvestAmount;
	}

}
