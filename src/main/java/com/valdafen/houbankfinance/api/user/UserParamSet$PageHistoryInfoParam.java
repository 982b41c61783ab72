package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 银行卡记录的参数
 */
public class UserParamSet$PageHistoryInfoParam extends ParamSet$Param {
	private static final long serialVersionUID = 12146510371559L;
	private String userId;

	public UserParamSet$PageHistoryInfoParam(String userId) {
		this.userId = userId;
	}
}
