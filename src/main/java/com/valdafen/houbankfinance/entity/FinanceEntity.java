/*
 * Holds a finance product's id, name and used amount as strings, with a getter and setter for
 * each.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

public class FinanceEntity implements Serializable {
	private static final long serialVersionUID = -1261365229061024449L;
	private String financeID;
	private String financeName;
	private String financeUsedMoney;

	public String getFinanceID() {
		return financeID;
	}

	public void setFinanceID(String financeID) {
		this.financeID = financeID;
	}

	public String getFinanceName() {
		return financeName;
	}

	public void setFinanceName(String financeName) {
		this.financeName = financeName;
	}

	public String getFinanceUsedMoney() {
		return financeUsedMoney;
	}

	public void setFinanceUsedMoney(String financeUsedMoney) {
		this.financeUsedMoney = financeUsedMoney;
	}

	/**
	 * Sets only the name and amount, kept as the given text; financeID stays null until
	 * setFinanceID is called.
	 */
	public FinanceEntity(String financeName, String financeUsedMoney) {
		super();
		this.financeName = financeName;
		this.financeUsedMoney = financeUsedMoney;
	}
}
