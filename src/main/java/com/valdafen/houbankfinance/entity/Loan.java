/*
 * Holds one loan product as read-only strings: its number, state, the amount from which interest
 * starts, interest, period count and subscribed amount. No arithmetic is done on these values
 * here.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 贷款
 * 
 */
public class Loan implements Serializable {

	/**
	 * Fixed so that serialized loans keep a stable class identity.
	 */
	private static final long serialVersionUID = 1250200196833642082L;

	/**
	 * 产品编号
	 */
	private String loanId;

	/**
	 * 贷款状态
	 */
	private String loanState;

	/**
	 * 起息金额
	 */
	private String loanAmount;

	/**
	 * 利息
	 */
	private String interest;

	/**
	 * 期数
	 */
	private String loanPeriods;

	/**
	 * 认购金额
	 */
	private String creditAmount;

	public String getLoanId() {
		return loanId;
	}

	public String getLoanState() {
		return loanState;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public String getInterest() {
		return interest;
	}

	public String getLoanPeriods() {
		return loanPeriods;
	}

	public String getCreditAmount() {
		return creditAmount;
	}

}
