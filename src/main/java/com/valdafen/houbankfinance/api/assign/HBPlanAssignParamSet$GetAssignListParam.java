package com.valdafen.houbankfinance.api.assign;

import com.valdafen.houbankfinance.api.ParamSet$QueryParam;

/** 可转让列表参数 */
public class HBPlanAssignParamSet$GetAssignListParam extends ParamSet$QueryParam {
	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 87692752362367100L;
	/** 用户id */
	private String userId;
	/** 订单cid 上次加载最后条订单用于分页展示之用 */
	private String orderId;

	/**
	 * 初始化加载
	 * 
	 * @param userId
	 * @param orderId
	 * @param pageSize
	 * @param pageNo
	 */
	public HBPlanAssignParamSet$GetAssignListParam(String userId, String orderId,
			String pageSize, String pageNo) {
		// The parent gets pageSize and pageNo unparsed; orderId is then stored as given, with no
		// null check.
		super(pageSize, pageNo);
		this.userId = userId;
		this.orderId = orderId;
	}
}
