package com.valdafen.houbankfinance.api.assign;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/** 快速转让 */
public class HBPlanAssignParamSet$QuickCreditParam extends ParamSet$Param {
	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 6865361794526765876L;
	/** 用户id */
	private String userId;
	/** 可转让订单cid */
	private String orderId;
	/** 转让方式 */
	private String signFlag;
	/** 指定银行卡 字段 */
	private String outWay;

	/**
	 * 
	 * @param userId
	 * @param orderId
	 * @param signFlag
	 */
	public HBPlanAssignParamSet$QuickCreditParam(String userId, String orderId, String signFlag) {
		// This form leaves outWay null; a caller that needs a transfer way must use the
		// four-argument constructor.
		this.userId = userId;
		this.orderId = orderId;
		this.signFlag = signFlag;
	}

	/**
	 * 
	 * @param userId
	 * @param orderId
	 * @param signFlag
	 * @param outWay
	 */
	public HBPlanAssignParamSet$QuickCreditParam(String userId, String orderId,
			String signFlag, String outWay) {
		// Same as the three-argument form, plus outWay, stored unchecked.
		this.userId = userId;
		this.orderId = orderId;
		this.signFlag = signFlag;
		this.outWay = outWay;
	}
}
