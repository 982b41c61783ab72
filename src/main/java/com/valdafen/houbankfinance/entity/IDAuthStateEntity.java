package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 实名认证状态
 */
public class IDAuthStateEntity extends Result {

	private static final long serialVersionUID = 2687150440929395806L;

	/**
	 * 是否已实名认证, "Y" 为已认证
	 */
	private String idcardValidate;

	/**
	 * 真实姓名
	 */
	private String identityName;

	/**
	 * 身份证号
	 */
	private String idCard;

	public IDAuthStateEntity(String returnCode, String returnMsg) {
		super(returnCode, returnMsg);
	}

	public String getIdcardValidate() {
		return idcardValidate;
	}

	public String getIdentityName() {
		return identityName;
	}

	public String getIdCard() {
		return idCard;
	}
}
