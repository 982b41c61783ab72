/*
 * Holds the user id whose invitation code is looked up; the constructor is the only place the
 * value is set.
 */
package com.valdafen.houbankfinance.api.benefits;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/** 我的邀请码查询 */
public class BenefitsParamSet$GetMyInvitationCdParam extends ParamSet$Param {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 6006503580354892860L;
	/**
	 * 用户id
	 */
	private String userId;

	/**
	 * GetMyInvitationCd参数构造.
	 * 
	 * @param userId
	 *            用户id
	 */
	public BenefitsParamSet$GetMyInvitationCdParam(String userId) {
		// The id is stored without a null check.
		this.userId = userId;
	}
}
