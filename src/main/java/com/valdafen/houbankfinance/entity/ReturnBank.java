package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 回款卡 (已绑定的银行卡)
 */
public class ReturnBank extends Result {

	private static final long serialVersionUID = -8155373826010937461L;

	// 银行卡ID
	private String id;
	// 银行ID
	private String bank_id;
	// 银行名称
	private String bank_name;
	// 卡号
	private String card_number;
	// 持卡人
	private String account_name;
	// 预留手机号
	private String phone_no;
	// 城市名
	private String cityName;
	// 支行名
	private String subBranch;
	// 银行限额说明
	private String bankLimit;

	public ReturnBank(String returnCode, String returnMsg) {
		super(returnCode, returnMsg);
	}

	public String getId() {
		return id;
	}

	public String getBank_id() {
		return bank_id;
	}

	public String getBank_name() {
		return bank_name;
	}

	public String getCard_number() {
		return card_number;
	}

	public String getAccount_name() {
		return account_name;
	}

	public String getPhone_no() {
		return phone_no;
	}

	public String getCityName() {
		return cityName;
	}

	public String getSubBranch() {
		return subBranch;
	}

	public String getBankLimit() {
		return bankLimit;
	}
}
