package com.valdafen.houbankfinance.api.assign;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.entity.AssignedCredit;

/**
 * 已转让列表查询结果
 * 
 */
public class QueryResultAssigned extends QueryResult<AssignedCredit> {
	/**
	 * 转让总值.
	 */
	private String totalCreditValue;

	/**
	 * 已转让查询结果集构造.
	 * 
	 * @param resultCode
	 *            结果编码
	 * @param resultMessage
	 *            结果信息
	 */
	public QueryResultAssigned(String resultCode, String resultMessage) {
		// Only code and message are set here, so getTotalCreditValue returns null until the field
		// is filled.
		super(resultCode, resultMessage);
	}

	/**
	 * 转让总值.
	 * 
	 * @return the totalCreditValue
	 */
	public String getTotalCreditValue() {
		return totalCreditValue;
	}
}
