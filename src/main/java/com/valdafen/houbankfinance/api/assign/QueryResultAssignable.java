package com.valdafen.houbankfinance.api.assign;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.entity.AssignableCredit;

/**
 * 可转让列表查询结果
 * 
 */
public class QueryResultAssignable extends QueryResult<AssignableCredit> {
	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = -4069892200894284138L;

	/**
	 * 可转让债权金额
	 */
	private String creditTotalValue;
	/**
	 * 预计可匹配金额
	 */
	private String preMatchAmount;

	/**
	 * 可转让查询结果集构造.
	 * 
	 * @param resultCode
	 *            结果编码
	 * @param resultMessage
	 *            结果信息
	 */
	public QueryResultAssignable(final String resultCode, final String resultMessage) {
		// Only code and message are set; creditTotalValue and preMatchAmount stay null here, so
		// their getters can return null.
		super(resultCode, resultMessage);
	}

	/**
	 * @return the preMatchAmount
	 */
	public String getPreMatchAmount() {
		// Returned as a string, possibly null.
		return preMatchAmount;
	}

	/**
	 * @return the creditTotalValue
	 */
	public String getCreditTotalValue() {
		return creditTotalValue;
	}

}
