/*
 * Answer to getProvinceAndCity, which takes no parameters. Gson fills the province list along with
 * rescode and resmsg_cn, and getList returns null if the answer has no list.
 */
package com.valdafen.houbankfinance.api.card;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.entity.ProvinceAndCity;

import java.util.List;

/**
 * 省市列表查询结果
 */
public class QueryResultProvinceAndCity extends Result {

	private static final long serialVersionUID = -4722300874167312096L;

	/**
	 * 省份列表, each with its cities
	 */
	private List<ProvinceAndCity> list;

	public QueryResultProvinceAndCity(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}

	public List<ProvinceAndCity> getList() {
		return list;
	}
}
