package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 设备指纹 (黑盒子) 的参数: 账号, 指纹串, 事件类型 (见 EventType)
 */
public class UserParamSet$BlackBoxParam extends ParamSet$Param {
	private static final long serialVersionUID = -2019634529107750145L;
	private String accountName;
	private String blackBox;
	private String eventType;

	public UserParamSet$BlackBoxParam(String accountName, String blackBox, String eventType) {
		this.accountName = accountName;
		this.blackBox = blackBox;
		this.eventType = eventType;
	}
}
