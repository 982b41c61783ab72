/*
 * Query parameters for branch banks: card number, keyword and city code, plus the inherited page
 * number and page size, all sent as text.
 */
package com.valdafen.houbankfinance.api.card;

import com.valdafen.houbankfinance.api.ParamSet$QueryParam;

/**
 * 支行查询的参数: 卡号, 搜索词, 城市代码, 页码, 每页条数
 */
public class CardSet$GetBranchBankParam extends ParamSet$QueryParam {
	private static final long serialVersionUID = 32442657656749L;
	private String cardNumber;
	private String keyWord;
	private String cityCode;

	public CardSet$GetBranchBankParam(String cardNumber, String keyWord, String cityCode, String pageNo, String pageSize) {
		// pageNo must hold digits for setCurrentAddSelf to step it, e.g. "1" to "2".
		super(pageNo, pageSize);
		this.cardNumber = cardNumber;
		this.keyWord = keyWord;
		this.cityCode = cityCode;
	}
}
