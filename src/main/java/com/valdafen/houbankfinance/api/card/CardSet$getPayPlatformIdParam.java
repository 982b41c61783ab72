/*
 * Carries the bank id whose payment platform is asked for. getPlatformId reads the answer into
 * QueryResultPayPlatformId.
 */
package com.valdafen.houbankfinance.api.card;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 支付平台查询的参数: 银行id
 */
public class CardSet$getPayPlatformIdParam extends ParamSet$Param {
	private static final long serialVersionUID = 7963723364459L;
	private String bankId;

	public CardSet$getPayPlatformIdParam(String bankId) {
		this.bankId = bankId;
	}
}
