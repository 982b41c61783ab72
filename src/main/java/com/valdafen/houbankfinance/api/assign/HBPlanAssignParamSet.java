package com.valdafen.houbankfinance.api.assign;

/**
 * 活期转入产品转让Container-ParamSet
 * 
 */
public interface HBPlanAssignParamSet {
	/**
	 * 转让方式 自动匹配
	 */
	public static final String OUTWAY_ACCOUNT = "ACCOUNT";
	/**
	 * 转让方式 指定银行卡
	 */
	public static final String OUTWAY_BANKCARD = "BANKCARD";
	/**
	 * 转让中
	 */
	public static final int ASSIGNING = 3;
	/**
	 * 待转让
	 */
	public static final int ASSIGNABLE = 2;
	/**
	 * 已转让
	 */
	public static final int ASSIGNED = 4;
}
