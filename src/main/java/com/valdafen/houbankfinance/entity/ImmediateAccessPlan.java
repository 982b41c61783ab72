/*
 * Describes one instant-withdrawal product on sale: its selling window, the server's current time
 * for judging sale status, name, rate, amounts and completion ratio. Only flag can be changed from
 * outside, through setFlag; every other field is read-only.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 即时取现
 *
 */
public class ImmediateAccessPlan implements Serializable {

	/**
	 * 开始募集--日期时间
	 */
	private String startSellingTime;
	/**
	 * 现在时间--服务器当前时间，用来判断募集状态
	 */
	private String now;
	/**
	 * 产品Id
	 */
	private String id;
	/**
	 * 产品名称
	 */
	private String productName;
	/**
	 * 完成的百分比
	 */
	private double finishedRatio;
	/**
	 * 剩余可投资金额
	 */
	private String remanAmount;
	/**
	 * 年化收益率
	 */
	private String annualRate;
	/**
	 * 最小投资金额
	 */
	private String investMinAmount;
	/**
	 * 销售总金额
	 */
	private String saleTotalAmount;
	/**
	 * 结束募集--日期时间
	 */
	private String endSaleTime;
	/**
	 * 那个创建的标志，用来区分是购买还是购买加息券
	 */
	private String flag;

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getFlag(){
		return flag;
	}
	public String getStartSellingTime() {
		return startSellingTime;
	}

	public String getNow() {
		return now;
	}

	public String getId() {
		return id;
	}

	public String getProductName() {
		return productName;
	}

	/**
	 * Rounds the stored percentage half up and narrows it to int, so 33.4 gives 33 and 99.5 gives
	 * 100; a ratio just under a whole number can therefore display as that number.
	 */
	public int getFinishedRatio() {
		return (int) Math.round(finishedRatio);
	}

	public String getRemanAmount() {
		return remanAmount;
	}

	public String getAnnualRate() {
		return annualRate;
	}

	public String getInvestMinAmount() {
		return investMinAmount;
	}

	public String getSaleTotalAmount() {
		return saleTotalAmount;
	}

	public String getEndSaleTime() {
		return endSaleTime;
	}

}
