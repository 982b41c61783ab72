/*
 * Holds a response's result code plus five strings: the mobile number and its mobile, ID card,
 * credit match and lock time end statuses. All are set once in the constructor and exposed only
 * through getters.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 手机号验证实体 <br>
 * @详述: 有5个重要的数据
 */
public class OptionEntity extends Result {

	/**
	 * A fixed serialVersionUID keeps already serialized instances readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = -5986795991996005696L;
	private String mobileValidate;
	private String creditMatchStus;
	private String lockTimeEndStus;
	private String idcardValidate;
	private String mobile;

	public OptionEntity(String recultCode, String mobileValidate, String creditMatchStus, String lockTimeEndStus,
			String idcardValidate,String mobile) {
		// Only the result code goes to Result; this constructor takes no result message.
		super(recultCode);
		this.mobileValidate = mobileValidate;
		this.creditMatchStus = creditMatchStus;
		this.lockTimeEndStus = lockTimeEndStus;
		this.idcardValidate = idcardValidate;
		this.mobile=mobile;
	}

	public String getMobileValidate() {
		return mobileValidate;
	}

	public String getCreditMatchStus() {
		return creditMatchStus;
	}

	/**
	 * Returns lockTimeEndStus; no getter carries that field's own name.
	 */
	public String getCreditExpireStus() {
		return lockTimeEndStus;
	}

	public String getIdcardValidate() {
		return idcardValidate;
	}

	public String getMobile() {
		return mobile;
	}
	
}
