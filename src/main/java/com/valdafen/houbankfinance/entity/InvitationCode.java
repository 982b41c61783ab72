/*
 * Extends Result with an invitation code number and the link to jump to, both read-only strings;
 * the constructor just forwards the return code and message.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 验证邀请码
 * 
 */
public class InvitationCode extends Result {

	private static final long serialVersionUID = -1549723939273597889L;

	/**
	 * 激活码编号
	 */
	private String invitationCd;
	/**
	 * 要跳转的链接地址
	 */
	private String linkAddress;

	public InvitationCode(String returnCode, String returnMsg) {
		super(returnCode, returnMsg);
	}

	public String getInvitationCd() {
		return invitationCd;
	}

	public String getLinkAddress() {
		return linkAddress;
	}

}
