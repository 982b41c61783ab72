package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 实名认证的参数: 用户id, 姓名, 身份证号
 */
public class UserParamSet$AuthUserParam extends ParamSet$Param {
	private static final long serialVersionUID = 20644758813009L;
	private String userId;
	private String realName;
	private String idNumber;

	public UserParamSet$AuthUserParam(String userId, String realName, String idNumber) {
		this.userId = userId;
		this.realName = realName;
		this.idNumber = idNumber;
	}
}
