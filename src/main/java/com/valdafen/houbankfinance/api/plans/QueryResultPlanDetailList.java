/*
 * Result returned by both the regular-plan lookup and the by-category lookup in IPlansMethod,
 * carrying a list of plans.
 */
package com.valdafen.houbankfinance.api.plans;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.entity.Plan;

import java.util.List;

/**
 * 类  名： QueryResultPlanDetailList
 *
 */
public class QueryResultPlanDetailList extends Result{
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -3974606180836197626L;
	
	private List<Plan> planList;

	public QueryResultPlanDetailList(String resultCode,String resultMsg) {
		super(resultCode,resultMsg);
	}
	/**
	 * getPlanList(获取planlist)
	 * @Title: getPlanList
	 * @return List<Plan> 返回类型
	 */
	public List<Plan> getPlanList() {
		// This returns null unless planList has been populated, because the constructor sets only
		// the code and message.
		return planList;
	}
}
