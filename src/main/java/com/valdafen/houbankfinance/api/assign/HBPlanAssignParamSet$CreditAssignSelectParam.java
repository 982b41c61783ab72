/*
 * Bundles a selected-transfer request as four strings (user, order, list of transfer shares and
 * transfer mode), all fixed in the constructor because no setters exist.
 */
package com.valdafen.houbankfinance.api.assign;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/** 指定转让 */
public class HBPlanAssignParamSet$CreditAssignSelectParam extends ParamSet$Param {
	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 6865361794526765876L;
	/** 用户id */
	private String userId;
	/** 可转让订单cid */
	private String orderId;
	/** 转让份数列表单元 */
	private String creditAcctCIDs;
	/** 转让方式 */
	private String signFlag;

	/**
	 * 
	 * @param userId
	 * @param orderId
	 * @param creditAcctCIDs
	 * @param signFlag
	 */
	public HBPlanAssignParamSet$CreditAssignSelectParam(String userId, String orderId,
			String creditAcctCIDs, String signFlag) {
		// Each value is stored as passed; none is checked for null or format, so callers must
		// supply valid ones.
		this.userId = userId;
		this.orderId = orderId;
		// The share list arrives as one string rather than a collection.
		this.creditAcctCIDs = creditAcctCIDs;
		this.signFlag = signFlag;
	}
}
