package com.valdafen.houbankfinance.api.user;

/**
 * 推送类型
 */
public enum UserParamSet$SwitchParam$SwitchType {
	/**
	 * 锁定期结束
	 */
	order_lock_time_end,
	/**
	 * 债权匹配成功
	 */
	credit_match_success
}
