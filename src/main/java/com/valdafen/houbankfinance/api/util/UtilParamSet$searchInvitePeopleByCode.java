/*
 * Wraps one invitation code for IUtilMethod.getInviteInfo, which looks up the inviting user. The
 * constructor stores the code unchanged.
 */
package com.valdafen.houbankfinance.api.util;

import com.valdafen.houbankfinance.api.ParamSet$Param;

public class UtilParamSet$searchInvitePeopleByCode extends ParamSet$Param {
	private static final long serialVersionUID = 793430025674794137L;
	private String invitationCd;

	public UtilParamSet$searchInvitePeopleByCode(String invitationCd) {
		this.invitationCd = invitationCd;
	}

}
