package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 注册的参数: 手机号, 密码, 渠道, 确认密码, 邀请码, 验证码
 */
public class UserParamSet$RegisterParam extends ParamSet$Param {
	private static final long serialVersionUID = 30023465269186L;
	private String phoneNum;
	private String password;
	private String channel;
	private String confirmPassword;
	/** The device token that FMAgent.onEvent() gives (RegisterActivity). */
	private String blackBox;
	private String checkCode;

	public UserParamSet$RegisterParam(String phoneNum, String password, String channel, String confirmPassword, String blackBox, String checkCode) {
		this.phoneNum = phoneNum;
		this.password = password;
		this.channel = channel;
		this.confirmPassword = confirmPassword;
		this.blackBox = blackBox;
		this.checkCode = checkCode;
	}
}
