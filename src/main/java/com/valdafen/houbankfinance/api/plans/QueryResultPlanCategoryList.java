/*
 * Holds the result code and message from Result together with the list of plan categories returned
 * by IPlansMethod.GetPlanCategoryParam.
 */
package com.valdafen.houbankfinance.api.plans;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.entity.PlansCategory;

import java.util.List;

/**
 * 类  名： QueryResultPlanCategoryList
 *
 */
public class QueryResultPlanCategoryList extends Result{
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 220063103157345430L;
	
	private List<PlansCategory> planCategoryList;

	public QueryResultPlanCategoryList(String resultCode,String resultMsg) {
		super(resultCode,resultMsg);
	}
	/**
	 * getPlanCategoryList(获取planCategoryList)
	 * @Title: getPlanCategoryList
	 * @return List<PlansCategory> 返回类型
	 */
	public List<PlansCategory> getPlanCategoryList() {
		// The constructor only sets the Result fields and nothing here assigns planCategoryList,
		// so this returns null until the list is populated.
		return planCategoryList;
	}
}
