/*
 * Extends Result with an invitation code and the status of its check, both read-only; the
 * constructor forwards the return code and message.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 验证邀请码
 */
public class InViteCodeStatu extends Result {

	private static final long serialVersionUID = -1646390641508921552L;

	/**
	 * 邀请码
	 */
	private String invitationCd;
	/**
	 * 验证邀请码的状态
	 */
	private String validStatus;

	public InViteCodeStatu(String returnCode, String returnMsg) {
		super(returnCode, returnMsg);
	}

	public String getInvitationCd() {
		return invitationCd;
	}

	public String getValidStatus() {
		return validStatus;
	}

}
