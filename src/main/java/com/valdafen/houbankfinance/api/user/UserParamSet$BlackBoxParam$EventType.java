package com.valdafen.houbankfinance.api.user;

/**
 * 设备指纹的事件类型
 */
public enum UserParamSet$BlackBoxParam$EventType {
	/**
	 * 安卓登录
	 */
	login_android
}
