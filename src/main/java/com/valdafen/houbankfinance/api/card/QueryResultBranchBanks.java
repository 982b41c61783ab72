/*
 * Gson fills one page of branches and the total count. totalNum stays text, so paging against it
 * needs parsing, and either field is null when the answer omits it.
 */
package com.valdafen.houbankfinance.api.card;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.entity.BranchBank;

import java.util.List;

/**
 * 支行列表查询结果: 本页支行 and 总条数, the count held as text.
 */
public class QueryResultBranchBanks extends Result {

	private static final long serialVersionUID = -1960783327130584619L;

	/**
	 * 本页支行
	 */
	private List<BranchBank> list;

	/**
	 * 总条数
	 */
	private String totalNum;

	public QueryResultBranchBanks(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}

	public List<BranchBank> getList() {
		return list;
	}

	public String getTotalNum() {
		return totalNum;
	}
}
