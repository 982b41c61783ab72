/*
 * Carries the app version and OS name to IUtilMethod.getUpdate, which returns update information.
 * Both strings are set once in the constructor.
 */
package com.valdafen.houbankfinance.api.util;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 检测更新的参数
 * 
 *
 */
public class UtilParamSet$UpdateParam extends ParamSet$Param {
	private static final long serialVersionUID = 8229841914159330105L;
	/**
	 * 版本号
	 */
	private String appVersion;

	/**
	 * 操作系统名
	 */
	private String osName;

	/**
	 * osName is a plain String, so nothing here limits it to the UtilParamSet$UpdateParam$OSType
	 * names.
	 */
	public UtilParamSet$UpdateParam(String appVersion, String osName) {
		this.appVersion = appVersion;
		this.osName = osName;
	}

}
