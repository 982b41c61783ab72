package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 只带用户id的参数 (提现, 余额, 回款卡, 实名状态, 设置项, 邀请码状态)
 */
public class UserParamSet$ApplyCashParam extends ParamSet$Param {
	private static final long serialVersionUID = 8584054049037L;
	private String userId;

	public UserParamSet$ApplyCashParam(String userId) {
		this.userId = userId;
	}
}
