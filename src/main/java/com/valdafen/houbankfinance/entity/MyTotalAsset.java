/*
 * Extends Result with the user's total assets: cash assets, balance, frozen amount, demand and
 * fixed-term investment totals, the overall invested total, and a per-product list for each
 * investment kind. MyCurrInvest and MyTimeInvest each hold one product line with the same three
 * fields; they are non-static inner classes tied to an enclosing MyTotalAsset. Amounts stay as
 * strings, so nothing here checks that the parts add up to the totals.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

import java.util.ArrayList;

/**
 * 我的-总资产
 * 
 */
public class MyTotalAsset extends Result {

	private static final long serialVersionUID = 6575884723527804666L;

	/**
	 * 现金资产
	 */
	private String cashAssets;

	/**
	 * 余额
	 */
	private String balanceAmount;

	/**
	 * 冻结金额
	 */
	private String frozenAmount;

	/**
	 * 活期投资金额
	 */
	private String currInvestAmount;

	/**
	 * 定期投资金额
	 */
	private String timeInvestAmount;

	/**
	 * 活期投资
	 */
	private ArrayList<MyCurrInvest> currInvestList;

	/**
	 * 定期投资
	 */
	private ArrayList<MyTimeInvest> timeInvestList;

	/**
	 * 累计投资总额
	 */
	private String totalInvestAmount;

	public String getCashAssets() {
		return cashAssets;
	}

	public String getBalanceAmount() {
		return balanceAmount;
	}

	public String getFrozenAmount() {
		return frozenAmount;
	}

	public String getCurrInvestAmount() {
		return currInvestAmount;
	}

	public String getTimeInvestAmount() {
		return timeInvestAmount;
	}

	/**
	 * Hands out the stored list itself rather than a copy, or null when the list was never filled.
	 */
	public ArrayList<MyCurrInvest> getCurrInvestList() {
		return currInvestList;
	}

	public ArrayList<MyTimeInvest> getTimeInvestList() {
		return timeInvestList;
	}

	public String getTotalInvestAmount() {
		return totalInvestAmount;
	}

	/**
	 * Forwards only the return code and message; every asset field starts unset.
	 */
	public MyTotalAsset(String returnCode, String returnMsg) {
		super(returnCode, returnMsg);
	}

	/**
	 * 我的-总资产-现金资产明细-活期投资
	 * 
	 */
	public class MyCurrInvest {

		/**
		 * 产品名称
		 */
		private String fullName;

		/**
		 * 产品名称
		 */
		private String productName;

		/**
		 * 投资金额
		 */
		private String planAmount;

		public String getFullName() {
			return fullName;
		}

		public String getProductName() {
			return productName;
		}

		public String getPlanAmount() {
			return planAmount;
		}

	}

	/**
	 * 我的-总资产-现金资产明细-定期投资
	 * 
	 */
	public class MyTimeInvest {

		/**
		 * 产品名称
		 */
		private String fullName;

		/**
		 * 产品名称
		 */
		private String productName;

		/**
		 * 投资金额
		 */
		private String planAmount;

		public String getFullName() {
			return fullName;
		}

		public String getProductName() {
			return productName;
		}

		public String getPlanAmount() {
			return planAmount;
		}

	}

}
