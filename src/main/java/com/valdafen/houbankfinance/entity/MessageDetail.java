/*
 * Extends Result with a pushed message's send time, theme name and content, all read-only strings;
 * the constructor forwards the return code and message.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 消息详情
 * 
 */
public class MessageDetail extends Result {

	private static final long serialVersionUID = 3434193170405948395L;

	/**
	 * 推送时间
	 */
	private String sendTime;

	/**
	 * 推送主题
	 */
	private String themeChName;

	/**
	 * 推送内容
	 */
	private String pushContent;

	public MessageDetail(String returnCode, String returnMsg) {
		super(returnCode, returnMsg);
	}

	public String getSendTime() {
		return sendTime;
	}

	public String getThemeChName() {
		return themeChName;
	}

	public String getPushContent() {
		return pushContent;
	}

}
