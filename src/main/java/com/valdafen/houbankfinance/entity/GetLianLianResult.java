/*
 * Adds a content string to Result; the constructor only forwards the return code and message, and
 * no code here assigns content, which getContent returns as stored.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

public class GetLianLianResult extends Result{

	private static final long serialVersionUID = 2893611190521317332L;

	private String content;

	public GetLianLianResult(String returnCode, String returnMsg) {
		super(returnCode, returnMsg);
	}
	
	public String getContent(){
		return content;
	}

}
