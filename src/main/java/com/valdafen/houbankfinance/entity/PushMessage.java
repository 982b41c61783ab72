/*
 * Holds one push notification's title, content, web URL, date and integer type. All are set once
 * by the constructor and read through getters.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

public class PushMessage implements Serializable {
	
	private String title;
	private String content;
	private String webUrl;
	private String date;
	// 推送类型
	private int type;
	
	
	public PushMessage(String title, String content, String webUrl, String date, int type) {
		this.title = title;
		this.content = content;
		this.webUrl = webUrl;
		this.date = date;
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public String getDate() {
		return date;
	}

	/**
	 * The type is a plain int with no constants declared here, so callers must know its values.
	 */
	public int getType() {
		return type;
	}
	
}
