/*
 * Writes payment debug text at debug level through the app's own Log wrapper.
 */
package com.valdafen.houbankfinance.lianlianpay;

import com.valdafen.houbankfinance.utils.Log;

/**
 * 连连支付工具
 */
public class BaseHelper {

	public static void log(String tag, String info) {
		Log.d(tag, info);
	}
}
