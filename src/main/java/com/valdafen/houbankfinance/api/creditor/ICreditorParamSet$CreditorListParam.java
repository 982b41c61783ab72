/*
 * Pages through the creditors of one order. The answer comes back as a QueryResult of Creditor.
 */
package com.valdafen.houbankfinance.api.creditor;

import com.valdafen.houbankfinance.api.ParamSet$QueryParam;

/**
 * 债权列表的参数: 页码, 每页条数, 订单id
 */
public class ICreditorParamSet$CreditorListParam extends ParamSet$QueryParam {
	private static final long serialVersionUID = -7830431766286466542L;
	private String orderId;

	/**
	 * The page number and size come first and orderId last, the reverse of CreditorDetailParam,
	 * whose id comes first.
	 */
	public ICreditorParamSet$CreditorListParam(String pageNo, String pageSize, String orderId) {
		super(pageNo, pageSize);
		this.orderId = orderId;
	}
}
