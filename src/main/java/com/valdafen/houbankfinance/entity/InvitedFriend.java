package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 我邀请的好友
 */
public class InvitedFriend implements Serializable {

	private static final long serialVersionUID = -6994587203217784160L;

	/**
	 * 头像地址
	 */
	private String litimg;

	/**
	 * 用户名
	 */
	private String userName;

	/**
	 * 邀请时间
	 */
	private String invitedTime;

	public String getLitimg() {
		return litimg;
	}

	public String getUserName() {
		return userName;
	}

	public String getInvitedTime() {
		return invitedTime;
	}
}
