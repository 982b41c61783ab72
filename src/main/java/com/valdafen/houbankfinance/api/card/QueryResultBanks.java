/*
 * Gson fills bankList, rescode and resmsg_cn from the decrypted answer. bankList stays null when
 * the answer has no such field, so getBankList can return null.
 */
package com.valdafen.houbankfinance.api.card;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.entity.Bank;

import java.util.List;

/**
 * 银行列表查询结果
 */
public class QueryResultBanks extends Result {

	private static final long serialVersionUID = 6045918244237830517L;

	/**
	 * 银行列表; null until the server fills it.
	 */
	private List<Bank> bankList;

	public QueryResultBanks(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}

	public List<Bank> getBankList() {
		return bankList;
	}
}
