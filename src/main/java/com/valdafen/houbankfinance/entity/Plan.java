/*
 * Holds the details of one plan as a serializable bag of string fields, each readable only through
 * its getter. Rates, money limits, selling times and yes/no flags are all kept as text, so any
 * parsing or comparison happens in the caller.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 计划详情实体<br>
 */
public class Plan implements Serializable {

	/**
	 * A fixed serialVersionUID lets previously serialized plans load after compatible field
	 * additions.
	 */
	private static final long serialVersionUID = -8248045157630592574L;
	private String name;
	private String isHike;// 是否加息
	/**
	 * Rate values are strings exactly as received; parse them before arithmetic.
	 */
	private String rateHikeType;
	private String increaseRate;
	private String expectedRate;
	private String perCapitaAmount;
	/**
	 * Compare these as numbers, not strings: as text "9" sorts after "10", so a string check of an
	 * amount against these limits gives the wrong answer.
	 */
	private String minInvestMoney;
	private String maxInvestMoney;
	private String totalLimit;
	private String withdrawalRate;
	private String coagency;
	private String introduce;
    private String baseLockPeriod;
	/**
	 * Selling window times are raw strings; the class does no date parsing or ordering check
	 * between begin and end.
	 */
	private String planBeginSellingTime;
	private String planEndSellingTime;
	/**
	 * A text flag with no boolean helper, unlike Order's isAssignable, so callers must compare its
	 * value themselves.
	 */
	private String enableBuy;
	private String assignRatio;
	private String reseiptType;
	private String cycleMatchType;
	private String headCount;
	private String features;
	private String isSupInvitationCd;
	// 计划id
	private String planId;

	/**
	 * These two fields come last but, like the rest, have only getters.
	 */
	private String activityIntroduce;
	private String activityUrl;

	public String getIsHike() {
		return isHike;
	}

	public String getActivityIntroduce() {
		return activityIntroduce;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public String getRateHikeType() {
		return rateHikeType;
	}

	public String getIncreaseRate() {
		return increaseRate;
	}

	public String getExpectedRate() {
		return expectedRate;
	}

	public String getMinInvestMoney() {
		return minInvestMoney;
	}

	public String getHeadCount() {
		return headCount;
	}

	public String getName() {
		return name;
	}

	public String getTotalLimit() {
		return totalLimit;
	}

	public String getPerCapitaAmount() {
		return perCapitaAmount;
	}

	public String getWithdrawalRate() {
		return withdrawalRate;
	}

	public String getCoagency() {
		return coagency;
	}

	public String getIntroduce() {
		return introduce;
	}

	public String getBaseLockPeriod() {
		return baseLockPeriod;
	}

	public String getPlanBeginSellingTime() {
		return planBeginSellingTime;
	}

	public String getPlanEndSellingTime() {
		return planEndSellingTime;
	}

	public String getEnableBuy() {
		return enableBuy;
	}

	public String getCycleMatchType() {
		return cycleMatchType;
	}

	public String getAssignRatio() {
		return assignRatio;
	}

	public String getReseiptType() {
		return reseiptType;
	}

	public String getIsSupInvitationCd() {
		return isSupInvitationCd;
	}

	public String getMaxInvestMoney() {
		return maxInvestMoney;
	}

	public String getFeatures() {
		return features;
	}

	public String getPlanId() {
		return planId;
	}

}
