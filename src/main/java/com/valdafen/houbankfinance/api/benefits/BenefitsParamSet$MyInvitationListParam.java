package com.valdafen.houbankfinance.api.benefits;

import com.valdafen.houbankfinance.api.ParamSet$QueryParam;

/** 邀请好友参数 */
public class BenefitsParamSet$MyInvitationListParam extends ParamSet$QueryParam {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 6006503580354892860L;
	/**
	 * 用户id
	 */
	private String userId;

	/**
	 * 邀请好友列表参数构造
	 * 
	 * @param userId
	 *            用户id
	 * @param pageSize
	 *            每页条数
	 * @param pageNo
	 *            页码
	 */
	public BenefitsParamSet$MyInvitationListParam(final String userId,
			final String pageSize, final String pageNo) {
		// Page size and number go to the parent as strings, unparsed; userId is set afterwards,
		// unchecked.
		super(pageSize, pageNo);
		this.userId = userId;
	}
}
