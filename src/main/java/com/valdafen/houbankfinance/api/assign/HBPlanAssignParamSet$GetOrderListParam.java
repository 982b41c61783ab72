package com.valdafen.houbankfinance.api.assign;

import com.valdafen.houbankfinance.api.ParamSet$QueryParam;

/** 加载订单列表参数 */
public class HBPlanAssignParamSet$GetOrderListParam extends ParamSet$QueryParam {
	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 87692752362367100L;
	/** 用户id */
	private String userId;
	/** 订单状态 */
	private int orderStatus;

	/**
	 * 初始化加载
	 * 
	 * @param userId
	 * @param orderStatus
	 * @param pageSize
	 * @param pageNo
	 */
	public HBPlanAssignParamSet$GetOrderListParam(String userId, int orderStatus,
			String pageSize, String pageNo) {
		// Paging strings pass to the parent unparsed.
		super(pageSize, pageNo);
		this.userId = userId;
		// No range check, so any int is kept, including values other than the ASSIGNABLE,
		// ASSIGNING and ASSIGNED codes.
		this.orderStatus = orderStatus;
	}
}
