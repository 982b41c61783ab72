/*
 * Carries one user id as a parameter object; the id is fixed at construction because the class
 * declares no setter.
 */
package com.valdafen.houbankfinance.api.assets;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * ParamSet.UserId
 * 
 */
public class AssetsParamSet$IdParam extends ParamSet$Param {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 7773063209180883331L;
	/**
	 * userId
	 */
	private String userId;

	/**
	 * @param userId
	 *            用户id
	 */
	public AssetsParamSet$IdParam(String userId) {
		// The id is stored as given, without any null check.
		this.userId = userId;
	}
}
