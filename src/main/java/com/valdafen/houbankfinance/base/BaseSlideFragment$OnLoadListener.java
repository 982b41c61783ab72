package com.valdafen.houbankfinance.base;

/**
 * Load callback a subclass registers through setOnLoadListener.
 */
public interface BaseSlideFragment$OnLoadListener {
	public void setOnLoadListener();
}
