/*
 * Links a user ID to the inviter's code passed to IUtilMethod.fillInviteCode. Both strings are
 * fixed when the object is built.
 */
package com.valdafen.houbankfinance.api.util;

import com.valdafen.houbankfinance.api.ParamSet$Param;

public class UtilParamSet$FillInviteCodeParam extends ParamSet$Param {
	private static final long serialVersionUID = -6930976192663388038L;
	private String userId;
	private String invitationCd;

	public UtilParamSet$FillInviteCodeParam(String userId, String invitationCd) {
		this.userId = userId;
		this.invitationCd = invitationCd;
	}

}
