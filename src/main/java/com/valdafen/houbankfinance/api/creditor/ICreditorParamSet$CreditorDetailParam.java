/*
 * Pages through one creditor's repayment details by creditId and the inherited pageNo and
 * pageSize. The answer is a QueryResult of CreditorDetail.
 */
package com.valdafen.houbankfinance.api.creditor;

import com.valdafen.houbankfinance.api.ParamSet$QueryParam;

/**
 * 债权还款明细的参数: 债权id, 页码, 每页条数
 */
public class ICreditorParamSet$CreditorDetailParam extends ParamSet$QueryParam {
	private static final long serialVersionUID = 22976828830511L;
	private String creditId;

	public ICreditorParamSet$CreditorDetailParam(String creditId, String pageNo, String pageSize) {
		super(pageNo, pageSize);
		this.creditId = creditId;
	}
}
