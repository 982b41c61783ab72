package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 推送开关的参数: 用户id, 开关状态, 推送类型 (见 SwitchType)
 */
public class UserParamSet$SwitchParam extends ParamSet$Param {
	private static final long serialVersionUID = -5471023956370318854L;
	private String userId;
	private String switchState;
	private String pushType;

	public UserParamSet$SwitchParam(String userId, String switchState, String pushType) {
		this.userId = userId;
		this.switchState = switchState;
		this.pushType = pushType;
	}
}
