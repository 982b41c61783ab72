package com.valdafen.houbankfinance.api.benefits;

import com.valdafen.houbankfinance.api.ParamSet$QueryParam;

/** 我的奖励参数 */
public class BenefitsParamSet$MyWinListParam extends ParamSet$QueryParam {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 3732857563179012449L;
	/**
	 * 用户id
	 */
	private String userId;

	/**
	 * 我的奖励列表参数构造
	 * 
	 * @param userId
	 *            用户id
	 * @param pageSize
	 *            每页条数
	 * @param pageNo
	 *            页码
	 */
	public BenefitsParamSet$MyWinListParam(final String userId, final String pageSize,
			final String pageNo) {
		// super must run first; paging strings are handed over unchanged, and userId follows with
		// no null check.
		super(pageSize, pageNo);
		this.userId = userId;
	}
}
