package com.valdafen.houbankfinance.api.assign;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.entity.Assign;
import com.valdafen.houbankfinance.entity.AssignApply;

/**
 * 活期转入产品转让Container
 * 
 */
public interface HBplanAssignMothed {

	/** 加载转让订单列表 */
	public QueryResultAssignable getAssignList(HBPlanAssignParamSet$GetAssignListParam param)
			throws WalletException;

	/** 加载转让中订单列表 */
	public QueryResultAssigning getInAssignList(HBPlanAssignParamSet$GetInAssignListParam param)
			throws WalletException;

	/** 加载已转让订单列表 */
	public QueryResultAssigned getAssignCompList(HBPlanAssignParamSet$GetAssignCompListParam param)
			throws WalletException;
	
	/** 加载待转入订单列表 */
	public QueryResult<Assign> getAssignInOrderList(HBPlanAssignParamSet$GetOrderListParam param)
			throws WalletException;
	
	/** 加载已转入订单列表 */
	public QueryResult<Assign> getAssignCompOrderList(HBPlanAssignParamSet$GetOrderListParam param)
			throws WalletException;
	
	/** 按状态加载订单列表 */
	public QueryResult<Assign> getOrderListByStatus(HBPlanAssignParamSet$GetOrderListParam param) throws WalletException;

	/** 快速转让 */
	public AssignApply quickCredit(HBPlanAssignParamSet$QuickCreditParam param) throws WalletException;

	/** 指定转让 */
	public AssignApply selectAssignCredit(HBPlanAssignParamSet$CreditAssignSelectParam param)
			throws WalletException;
}
