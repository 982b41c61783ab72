/*
 * Defines the request parameter objects for the plan calls in IPlansMethod, plus the path constant
 * for the immediate-access list. Each class is nested in an interface, so it is implicitly public
 * and static, and extends ParamSet$Param or, for paged lists, ParamSet$QueryParam. Each
 * constructor copies its String arguments into private fields unchanged, with no parsing,
 * validation or null checks. Amounts, ids and flags therefore travel exactly as the caller formats
 * them, and no class here reads its own fields back.
 */
package com.valdafen.houbankfinance.api.plans;

import com.valdafen.houbankfinance.api.ParamSet$Param;
import com.valdafen.houbankfinance.api.ParamSet$QueryParam;

/**
 * 类  名： PlansSet
 *
 */
public interface PlansSet {

	/**
	 * 随心取列表的路径 (GsonRequest)
	 */
	public static final String getImmediatePlanURL = "deposit/showInvestmentList";

	/**
	 * 类  名： GetBannerListParam
	 *
	 */
	public class GetBannerListParam extends ParamSet$Param{
		/**
		 * serialVersionUID
		 */
		private static final long serialVersionUID = 7477904084045046291L;
		/**
		 * Carries no fields of its own; the request holds only what ParamSet$Param supplies.
		 */
		public GetBannerListParam() {
		}
	}

	/**
	 * 类  名： GetPlanCategoryParam
	 *
	 */
	public class GetPlanCategoryParam extends ParamSet$Param{

		/**
		 * serialVersionUID
		 */
		private static final long serialVersionUID = 7477904084045046291L;

		/**
		 * Like GetBannerListParam, it adds no fields, so only the inherited ParamSet$Param state
		 * is carried.
		 */
		public GetPlanCategoryParam() {
		}

	}

	/**
	 * 类  名： GetPlansByKindParam
	 *
	 */
	public class GetPlansByKindParam extends ParamSet$Param{

		/**
		 * serialVersionUID
		 */
		private static final long serialVersionUID = 5840536001155998994L;
		/**
		 * 标的分类id
		 */
		private String categoryId;

		/**
		 * A null or empty categoryId is stored as is, because nothing here rejects it.
		 */
		public GetPlansByKindParam(String categoryId) {
			this.categoryId = categoryId;
		}
	}

	/**
	 * 类  名： GetRegularPlanByIdParam
	 *
	 */
	public class GetRegularPlanByIdParam extends ParamSet$Param{
		/**
		 * 标的id
		 */
		private String financePlanId;
		/**
		 * 标的分类id
		 */
		private String categoryId;

		/**
		 * The argument order is category id first, then plan id, which is the reverse of the field
		 * declaration order. Because both are String, swapping them at a call site compiles
		 * without complaint.
		 */
		public GetRegularPlanByIdParam(String categoryId , String financePlanId) {
			this.financePlanId = financePlanId;
			this.categoryId = categoryId;
		}
	}

	/**
	 * 类  名： ImmediateAccessParam
	 *
	 */
	public class ImmediateAccessParam extends ParamSet$Param{

		private String userId;
		private String finaceId;
		/*
		 * serialVersionUID
		 */
		private static final long serialVersionUID = 4918539909733989486L;

		/**
		 * Both ids stay Strings, and nothing checks that they are non-null or non-empty.
		 */
		public ImmediateAccessParam(String userId, String finaceId) {
			this.userId = userId;
			this.finaceId = finaceId;
		}
	}

	/**
	 * @Description: 随心取列表参数
	 * @ClassName:  ImmediateAccessPlanParam
	 *
	 */
	public class ImmediateAccessPlanParam extends ParamSet$QueryParam{
		/**
		 * serialVersionUID
		 */
		private static final long serialVersionUID = 4918539909733989486L;
		/**
		 * Page number and page size pass as Strings straight to ParamSet$QueryParam, which holds
		 * them; this class adds no state of its own.
		 */
		public ImmediateAccessPlanParam(String pageNo, String pageSize) {
			super(pageNo, pageSize);
		}

	}

	/**
	 * 类  名：ProductionContractParam
	 *
	 */
	public class ProductionContractParam extends ParamSet$Param{

		/**
		 * serialVersionUID
		 */
		private static final long serialVersionUID = 4918539909733989486L;
		private String financeID;
		/**
		 * The contract is looked up by this single id, stored exactly as passed.
		 */
		public ProductionContractParam(String financeID) {
			this.financeID = financeID;
		}

	}

	/**
	 * 类  名： PurchaseByBalanceParam  购买随心取和定期
	 *
	 */
	public class PurchaseByBalanceParam extends ParamSet$Param{

		private  String userId;
		private  String buyAmount;
		private  String financeID;
		private  String cycleMatchType;
		private  String invitationCd;
		private  String bankId;
		private  String backCardNumber;

		/**
		 * The snake_case arguments map one-to-one onto the camelCase fields in declaration order,
		 * and bank_card_no lands in backCardNumber. buy_amount stays a String, so a caller's
		 * "100.00" is kept verbatim, not normalised to a number.
		 */
		public PurchaseByBalanceParam(String user_id, String buy_amount,  String finance_id, String cycle_match_type,
				String invitation_cd, String bank_id, String bank_card_no) {
			this.userId = user_id;
			this.buyAmount = buy_amount;
			this.financeID = finance_id;
			this.cycleMatchType = cycle_match_type;
			this.invitationCd = invitation_cd;
			this.bankId = bank_id;
			this.backCardNumber = bank_card_no;
		}

		/**
		 * serialVersionUID
		 */
		private static final long serialVersionUID = 8770963225672246384L;

	}

	/**
	 * 类  名： GetReqContentForLianlianParam
	 *
	 */
	public class GetReqContentForLianlianParam extends ParamSet$Param{

		/**
		 * 得到连连支付请求url的参数
		 * 
		 */
		private  String userId;
		private  String buyAmount;
		private  String financeID;
		private  String backCardId;
		private  String bankId;
		private  String backCardNumber;
		private  String isUseBalance;
		private  String cycleMatchType;
		private  String invitationCd;
		private  String idNo;
		private  String fullName;
		/**
		 * serialVersionUID
		 */
		private static final long serialVersionUID = 1004317183219034000L;

		/**
		 * All eleven arguments are positional Strings, so a swapped pair such as bankId and
		 * backCardId compiles silently. The assignments follow the field declaration order, and
		 * isUseBalance is a String flag rather than a boolean.
		 */
		public GetReqContentForLianlianParam(String userId, String buyAmount, String financeID, String backCardId,
				String bankId, String backCardNumber, String isUseBalance, String cycleMatchType, String invitationCd,
				String idNo, String fullName) {
			this.userId = userId;
			this.buyAmount = buyAmount;
			this.financeID = financeID;
			this.backCardId = backCardId;
			this.bankId = bankId;
			this.backCardNumber = backCardNumber;
			this.isUseBalance = isUseBalance;
			this.cycleMatchType = cycleMatchType;
			this.invitationCd = invitationCd;
			this.idNo = idNo;
			this.fullName = fullName;
		}

	}

}
