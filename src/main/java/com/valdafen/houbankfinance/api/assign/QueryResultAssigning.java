package com.valdafen.houbankfinance.api.assign;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.entity.AssigningCredit;

/**
 * 转让中列表查询结果
 * 
 */
public class QueryResultAssigning extends QueryResult<AssigningCredit> {
	/**
	 * 转让总值.
	 */
	private String totalCreditValue;

	/**
	 * 转让中查询结果集构造.
	 * 
	 * @param resultCode
	 *            结果编码
	 * @param resultMessage
	 *            结果信息
	 */
	public QueryResultAssigning(String resultCode, String resultMessage) {
		// The constructor sets only code and message; totalCreditValue starts null, so check it
		// before use.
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
