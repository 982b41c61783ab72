/*
 * Holds one notification list entry as read-only strings: id, title, page link, push time and icon
 * link.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 消息通知
 * 
 */
public class Message implements Serializable {

	private static final long serialVersionUID = 1018169770708031533L;

	/**
	 * ID
	 */
	private String id;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 网页链接
	 */
	private String webPageUrl;

	/**
	 * 推送时间
	 */
	private String pushDate;

	/**
	 * 图片链接URL
	 */
	private String iconUrl;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Kept as the given text; nothing here checks that it forms a valid URL.
	 */
	public String getWebPageUrl() {
		return webPageUrl;
	}

	public String getPushDate() {
		return pushDate;
	}

	public String getIconUrl() {
		return iconUrl;
	}

}
