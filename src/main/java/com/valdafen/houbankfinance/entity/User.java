/*
 * Holds a signed-in user's profile and verification flags on top of a result. The id, names and ID
 * card can be changed through setters, while the paths, contact details, uuid and each validation
 * flag are read-only.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

import java.io.Serializable;

/**
 * 用户实体 <br>
 */
public class User extends Result implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized users loadable after compatible field additions;
	 * getSerialversionuid exposes the same value.
	 */
	private static final long serialVersionUID = -7855526805205466408L;
	private String userId;
	private String identityName;
	private String idCard;
	private String userName;
	private String ftpPathOriginal;
	private String ftpPathDispose;
	private String mobileValidate;
	private String emailValidate;
	private String bankCardValidate;
	private String idcardValidate;
	
	private String mobile; // 手机号
	private String email; // 邮箱
	private String uuid; 
	

	public User(String recultCode, String resultMsg) {
		super(recultCode, resultMsg);
	}

	/**
	 * The four setters that follow cover idCard, userName, identityName and userId, the only
	 * fields that can change after construction.
	 */
	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getIdentityName() {
		return identityName;
	}

	public void setIdentityName(String identityName) {
		this.identityName = identityName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Static, so it can be read without a User instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getFtpPathOriginal() {
		return ftpPathOriginal;
	}

	public String getFtpPathDispose() {
		return ftpPathDispose;
	}

	/**
	 * The validation flags are raw strings; callers compare their text, since no boolean helpers
	 * exist here.
	 */
	public String getMobileValidate() {
		return mobileValidate;
	}

	public String getEmailValidate() {
		return emailValidate;
	}

	public String getIdcardValidate() {
		return idcardValidate;
	}

	
	public String getMobile() {
		return mobile;
	}

	public String getEmail() {
		return email;
	}

	public String getUuid() {
		return uuid;
	}

	public String getBankCardValidate() {
		return bankCardValidate;
	}

	
}
