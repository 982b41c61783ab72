/*
 * Describes an app update: type, version, download URL and description, each read-only, on top of
 * the result code and message.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

import java.io.Serializable;

/**
 * 版本更新实体 <br>
 * 
 */
public class UpdateEntity extends Result  implements Serializable {

	/**
	 * Fixed so a serialized update entity stays readable after compatible changes.
	 */
	private static final long serialVersionUID = 2796429522567227343L;
	private String updateType;
	private String appVersion;
	private String downloadUrl;
	private String updateDesc;

	public UpdateEntity(String recultCode, String resultMsg) {
		super(recultCode,resultMsg);
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getUpdateDesc() {
		return updateDesc;
	}

	public String getUpdateType() {
		return updateType;
	}
}
