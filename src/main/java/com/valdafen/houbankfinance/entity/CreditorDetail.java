/*
 * Holds one repayment period of a creditor's schedule as plain text: the period number, the latest
 * due day, the receipt state, and the principal and interest both due and already received. Each
 * field is a String with its own getter and setter, so any caller can fill or change it. No
 * parsing, arithmetic or validation happens here, so amounts and dates stay exactly as they were
 * stored.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 债权人
 * 
 */
public class CreditorDetail implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable across builds as long as the field set
	 * keeps a compatible shape.
	 */
	private static final long serialVersionUID = 142571414336239732L;

	/**
	 * 当前期数
	 */
	private String currPeriods;

	/**
	 * 最晚应收时间
	 */
	private String needReceiptDay;

	/**
	 * 收款状态
	 */
	private String receiptState;

	/**
	 * 应收本金
	 */
	private String needReceiptPrincipal;

	/**
	 * 应收利息
	 */
	private String needReceiptInterest;

	/**
	 * 已收本金
	 */
	private String hadReceiptPrincipal;

	/**
	 * 已收利息
	 */
	private String hadReceiptInterest;

	/**
	 * Returns the period text as stored, or null if it was never set.
	 */
	public String getCurrPeriods() {
		return currPeriods;
	}

	public void setCurrPeriods(String currPeriods) {
		this.currPeriods = currPeriods;
	}

	public String getNeedReceiptDay() {
		return needReceiptDay;
	}

	public void setNeedReceiptDay(String needReceiptDay) {
		this.needReceiptDay = needReceiptDay;
	}

	public String getReceiptState() {
		return receiptState;
	}

	public void setReceiptState(String receiptState) {
		this.receiptState = receiptState;
	}

	public String getNeedReceiptPrincipal() {
		return needReceiptPrincipal;
	}

	public void setNeedReceiptPrincipal(String needReceiptPrincipal) {
		this.needReceiptPrincipal = needReceiptPrincipal;
	}

	public String getNeedReceiptInterest() {
		return needReceiptInterest;
	}

	public void setNeedReceiptInterest(String needReceiptInterest) {
		this.needReceiptInterest = needReceiptInterest;
	}

	public String getHadReceiptPrincipal() {
		return hadReceiptPrincipal;
	}

	public void setHadReceiptPrincipal(String hadReceiptPrincipal) {
		this.hadReceiptPrincipal = hadReceiptPrincipal;
	}

	public String getHadReceiptInterest() {
		return hadReceiptInterest;
	}

	public void setHadReceiptInterest(String hadReceiptInterest) {
		this.hadReceiptInterest = hadReceiptInterest;
	}

}
