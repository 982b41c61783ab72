package com.valdafen.houbankfinance.api.assign;

import com.valdafen.houbankfinance.api.ParamSet$QueryParam;

/** 转让中列表参数 */
public class HBPlanAssignParamSet$GetInAssignListParam extends ParamSet$QueryParam {
	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = 6865361794526765876L;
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
	public HBPlanAssignParamSet$GetInAssignListParam(String userId, String orderId,
			String pageSize, String pageNo) {
		// Paging strings go to the parent unchanged, before the fields are set, since super must
		// be the first statement.
		super(pageSize, pageNo);
		this.userId = userId;
		this.orderId = orderId;
	}
}
