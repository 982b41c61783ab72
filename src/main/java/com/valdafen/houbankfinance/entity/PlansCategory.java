/*
 * Describes one entry in a plan list as serializable string fields. finance_type is the one field
 * with a setter; the rest are read-only through getters.
 */
package com.valdafen.houbankfinance.entity;

import java.io.Serializable;

/**
 * 计划列表实体<br>
 */
public class PlansCategory implements Serializable {

	private static final long serialVersionUID = 2572992931494590764L;
	private String finance_type;
	private String annualRateReturn;
	private String categoryId;
	private String features;
	private String financeName;
	private String labels;
	private String logoUrl;
	private String logogramName;

	public String getFinance_type() {
		return finance_type;
	}

	/**
	 * The only mutator, so finance_type is the one value that can be changed after the object
	 * exists.
	 */
	public void setFinance_type(String finance_type) {
		this.finance_type = finance_type;
	}

	public String getAnnualRateReturn() {
		return annualRateReturn;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getFeatures() {
		return features;
	}

	public String getFinanceName() {
		return financeName;
	}

	public String getLabels() {
		return labels;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public String getLogogramName() {
		return logogramName;
	}
}
