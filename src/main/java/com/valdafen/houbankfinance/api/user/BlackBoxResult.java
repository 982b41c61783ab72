/*
 * Carries the device fingerprint outcome that IUserMethod.blackBox returns, adding a reason code
 * and a success flag to the code and message held by Result.
 */
package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.Result;

/**
 * 设备指纹结果
 * 
 *
 */
public class BlackBoxResult extends Result {
	private String reason_code;

	public String getReason_code() {
		return reason_code;
	}

	private boolean success;

	/**
	 * Passes only code and message up to Result.
	 */
	public BlackBoxResult(String code, String message) {
		super(code, message);
	}

	public boolean isSuccess() {
		return success;
	}

}
