package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 是否首次购买的参数: 用户id, 标的id
 */
public class UserParamSet$GetIsFirstBuyParam extends ParamSet$Param {
	private static final long serialVersionUID = 31275859518063L;
	private String userId;
	private String financeId;

	public UserParamSet$GetIsFirstBuyParam(String userId, String financeId) {
		this.userId = userId;
		this.financeId = financeId;
	}
}
