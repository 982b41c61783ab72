/*
 * Withdrawal-request result that adds three strings to the base code and message: the requested
 * total minus the fee, the fee itself and the fee rate.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

import java.io.Serializable;

/**
 *
 * 申请提现实体
 *
 */
public class ApplyCashEntity extends Result implements Serializable{


	/**
	 * Version id that Java serialization checks when reading saved instances.
	 */
	private static final long serialVersionUID = 1558236537724755490L;

	public ApplyCashEntity(String code, String message) {
		super(code, message);
	}


	// 申请提现总额-手续费
	private String balanceMoney;
	// 手续费
	private String extractFee;
	// 手续费率
	private String extractFeeRate;

	public String getBalanceMoney() {
		return balanceMoney;
	}
	public void setBalanceMoney(String balanceMoney) {
		this.balanceMoney = balanceMoney;
	}
	public String getExtractFee() {
		return extractFee;
	}
	public void setExtractFee(String extractFee) {
		this.extractFee = extractFee;
	}
	public String getExtractFeeRate() {
		return extractFeeRate;
	}
	public void setExtractFeeRate(String extractFeeRate) {
		this.extractFeeRate = extractFeeRate;
	}




}
