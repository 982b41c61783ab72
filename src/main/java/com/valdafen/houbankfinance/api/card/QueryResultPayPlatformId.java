/*
 * Answer to getPlatformId. Gson fills platform_en_name only from a JSON field of exactly that name
 * and leaves it null otherwise.
 */
package com.valdafen.houbankfinance.api.card;

import com.valdafen.houbankfinance.api.Result;

/**
 * 银行所用支付平台的查询结果
 */
public class QueryResultPayPlatformId extends Result {

	private static final long serialVersionUID = 2208874512797612384L;

	/**
	 * 支付平台英文名
	 */
	private String platform_en_name;

	public QueryResultPayPlatformId(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}

	public String getPlatform_en_name() {
		return platform_en_name;
	}
}
