/*
 * Declares one no-argument callback for implementers to provide.
 */
package com.valdafen.houbankfinance.hb_interface;

public interface IOnLoadListener {
	/**
	 * 设置监听器调用的方法
	 */
	public void setOnLoadListener();
}
