/*
 * Wraps a result with a picture as raw bytes.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

public class PictureValidate extends Result{
	
	private byte[] pictureValidate;

	public PictureValidate(String recultCode, String resultMsg) {
		super(recultCode, resultMsg);
	}
	
	/**
	 * Returns the array itself, so a caller that edits it changes this object's copy too.
	 */
	public byte[] getPictureValidate() {
		return pictureValidate;
	}
}
