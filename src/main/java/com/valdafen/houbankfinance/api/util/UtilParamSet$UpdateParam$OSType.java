package com.valdafen.houbankfinance.api.util;

/**
 * 包类型
 * 
 *
 */
public enum UtilParamSet$UpdateParam$OSType {
	/**
	 * Android
	 */
	android,
	/**
	 * IOS-AppStore
	 */
	IOSAPPSTORE,
	/**
	 * IOS-企业内
	 */
	IOSINHOUSE
}
