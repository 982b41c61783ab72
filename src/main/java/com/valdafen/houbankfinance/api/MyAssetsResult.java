package com.valdafen.houbankfinance.api;

/**
 * 我的资产的返回结果: the invested plans as the list (getData), and the amounts as text.
 */
public class MyAssetsResult<T> extends QueryResult<T> {
	private static final long serialVersionUID = 1637795036813414209L;
	/**
	 * 账户总资产
	 */
	private String accountTotalAssets;
	/**
	 * 投资资产
	 */
	private String investmentAssets;
	/**
	 * 现金资产
	 */
	private String cashAssets;
	/**
	 * 在途资金
	 */
	private String cashInMoney;
	/**
	 * 余额
	 */
	private String balanceMoney;

	public MyAssetsResult(String rescode, String resmsg_cn) {
		super(rescode, resmsg_cn);
	}

	public String getAccountTotalAssets() {
		return accountTotalAssets;
	}

	public String getInvestmentAssets() {
		return investmentAssets;
	}

	public String getCashAssets() {
		return cashAssets;
	}

	public String getCashInMoney() {
		return cashInMoney;
	}

	public String getBalanceMoney() {
		return balanceMoney;
	}
}
