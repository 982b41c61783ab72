package com.valdafen.houbankfinance.api.plans;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.plans.PlansSet.GetBannerListParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.GetPlanCategoryParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.GetPlansByKindParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.GetRegularPlanByIdParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.GetReqContentForLianlianParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.ImmediateAccessParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.ImmediateAccessPlanParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.ProductionContractParam;
import com.valdafen.houbankfinance.api.plans.PlansSet.PurchaseByBalanceParam;
import com.valdafen.houbankfinance.entity.Banner;
import com.valdafen.houbankfinance.entity.GetLianLianResult;
import com.valdafen.houbankfinance.entity.ImmediateAccess;
import com.valdafen.houbankfinance.entity.ImmediateAccessPlan;
import com.valdafen.houbankfinance.entity.OrderResult;
import com.valdafen.houbankfinance.entity.ProductionContractResult;

/**
 * 类  名： IPlansMethod
 *
 */
public interface IPlansMethod {
	/**
	 * 方法  名： GetBannerList <br>
	 * 参  数：   @param param
	 * 参  数：   @throws WalletException <br>
	 * 返  回：   QueryResult<Banner> 返回类型 <br>
	 */
	QueryResult<Banner> GetBannerList(GetBannerListParam param) throws WalletException;
	/**
	 * 方法  名： getImmediateAccessDetail <br>
	 * 参  数：   @param param
	 * 参  数：   @throws WalletException <br>
	 * 返  回：   ImmediateAccess 返回类型 <br>
	 */
	ImmediateAccess getImmediateAccessDetail(ImmediateAccessParam param) throws WalletException;
	/**
	 * Both purchase methods take the same PurchaseByBalanceParam, so which method is called, not
	 * the parameter, picks the purchase path.
	 */
	OrderResult purchaseByBalance(PurchaseByBalanceParam param) throws WalletException;
	OrderResult purchaseICByBalance(PurchaseByBalanceParam param) throws WalletException;
	/**
	 * getImmediateAccessPlanList(随心取产品列表)
	 * @Title: getImmediateAccessPlanList
	 * @return QueryResult<ImmediateAccessPlan> 返回类型
	 */
	QueryResult<ImmediateAccessPlan> getImmediateAccessPlanList(ImmediateAccessPlanParam param) throws WalletException;
	/**
	 * GetReqContentForLianlian(得到连连支付请求url)
	 * @Title: GetReqContentForLianlian
	 * @return GetLianLianResult 返回类型
	 */
	GetLianLianResult getReqContentForLianlian(GetReqContentForLianlianParam param) throws WalletException;
	/**
	 * GetRegularFinceById(定期理财列表)
	 * @Title: GetRegularFinceById
	 * @return QueryResultPlanDetailList 返回类型
	 */
	QueryResultPlanDetailList GetRegularFinceByIdParam(GetRegularPlanByIdParam param) throws WalletException;
	/**
	 * GetPlanCategoryParam(获取产品的类型)
	 * @Title: GetPlanCategoryParam
	 * @return QueryResultPlanCategoryList 返回类型
	 */
	QueryResultPlanCategoryList GetPlanCategoryParam(GetPlanCategoryParam param) throws WalletException;
	/**
	 * GetPlansByKindParam(根据categoryId获取某类产品)
	 * @Title: GetPlansByKindParam
	 * @return QueryResultPlanDetailList 返回类型
	 */
	QueryResultPlanDetailList GetPlansByKindParam(GetPlansByKindParam param) throws WalletException;
	/**
	 * GetProductionContract(产品合同)
	 * @Title: GetProductionContract
	 * @return ProductionContractResult 返回类型
	 */
	public ProductionContractResult GetProductionContract(ProductionContractParam param) throws WalletException;
}
