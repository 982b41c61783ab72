package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 银行实体 (绑卡时可选的银行)
 */
public class Bank implements Serializable {

	private static final long serialVersionUID = -2350457470214627823L;

	/**
	 * 银行ID
	 */
	private String id;

	/**
	 * 银行名称
	 */
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
