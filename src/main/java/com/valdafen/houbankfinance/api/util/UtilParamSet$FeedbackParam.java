/*
 * Holds one feedback submission for IUtilMethod.submitFeedback: user ID, mobile number, email
 * address and free-text content.
 */
package com.valdafen.houbankfinance.api.util;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 反馈意见的参数
 * 
 *
 */
public class UtilParamSet$FeedbackParam extends ParamSet$Param {
	private static final long serialVersionUID = -1230106653664214512L;
	/**
	 * 用户ID
	 */
	private String userId;
	/**
	 * 手机号
	 */
	private String mobile;
	/**
	 * 邮箱
	 */
	private String email;
	/**
	 * 反馈意见
	 */
	private String content;

	/**
	 * Arguments go in the order userId, mobile, email, content. All four are Strings, so swapped
	 * arguments still compile.
	 */
	public UtilParamSet$FeedbackParam(String userId, String mobile,
			String email, String content) {
		this.userId = userId;
		this.mobile = mobile;
		this.email = email;
		this.content = content;
	}

}
