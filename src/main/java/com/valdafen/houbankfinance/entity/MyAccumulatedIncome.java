/*
 * Extends Result with the user's accumulated earnings: totals for demand, fixed-term and all
 * income, plus a per-product list for each of the first two. The inner classes MyCurrIncome and
 * MyTimeIncome each hold one product line with the same three fields. They are non-static, so each
 * instance belongs to an enclosing MyAccumulatedIncome.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

import java.util.ArrayList;

/**
 * 我的-累计收益
 * 
 */
public class MyAccumulatedIncome extends Result {

	private static final long serialVersionUID = 633013655847499372L;

	/**
	 * 活期收益总额
	 */
	private String currIncomeAmount;

	/**
	 * 定期收益总额
	 */
	private String timeIncomeAmount;

	/**
	 * 累计收益总额
	 */
	private String totalIncomeAmount;

	/**
	 * 活期收益
	 */
	private ArrayList<MyCurrIncome> currIncomeList;

	/**
	 * 定期收益
	 */
	private ArrayList<MyTimeIncome> timeIncomeList;

	public MyAccumulatedIncome(String returnCode, String returnMsg) {
		super(returnCode, returnMsg);
	}

	public String getTimeIncomeAmount() {
		return timeIncomeAmount;
	}

	public String getCurrIncomeAmount() {
		return currIncomeAmount;
	}

	public String getTotalIncomeAmount() {
		return totalIncomeAmount;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes the caller makes show in this object;
	 * it is null if never filled.
	 */
	public ArrayList<MyCurrIncome> getCurrIncomeList() {
		return currIncomeList;
	}

	public ArrayList<MyTimeIncome> getTimeIncomeList() {
		return timeIncomeList;
	}

	/**
	 * 我的-累计收益-活期收益
	 * 
	 */
	public class MyCurrIncome {

		/**
		 * 产品名称
		 */
		private String fullName;

		/**
		 * 产品名称
		 */
		private String productName;

		/**
		 * 收益金额
		 */
		private String incomeAmount;

		/**
		 * fullName and productName are separate fields with separate getters, each returned
		 * exactly as stored.
		 */
		public String getFullName() {
			return fullName;
		}

		public String getProductName() {
			return productName;
		}

		public String getIncomeAmount() {
			return incomeAmount;
		}

	}

	/**
	 * 我的-累计收益-定期收益
	 * 
	 */
	public class MyTimeIncome {

		/**
		 * 产品名称
		 */
		private String fullName;

		/**
		 * 产品名称
		 */
		private String productName;

		/**
		 * 收益金额
		 */
		private String incomeAmount;

		public String getFullName() {
			return fullName;
		}

		public String getProductName() {
			return productName;
		}

		public String getIncomeAmount() {
			return incomeAmount;
		}

	}

}
