/*
 * Groups the deposit request parameters and two request paths. Each class is a ParamSet$Param
 * whose instance fields Gson writes into the encrypted request JSON, and the paged ones inherit
 * pageNo and pageSize. Classes declared in an interface are implicitly public and static, so each
 * is built without a DepositSet instance. GsonRequest compares its url with contractURL and skips
 * decrypting that answer.
 */
package com.valdafen.houbankfinance.api.deposit;

import com.valdafen.houbankfinance.api.ParamSet$Param;
import com.valdafen.houbankfinance.api.ParamSet$QueryParam;

/**
 * 类  名： DepositSet 随心取 (活期) 接口的参数
 *
 */
public interface DepositSet {

	/**
	 * 查看合同的路径 (GsonRequest)
	 */
	public static final String contractURL = "wallet/checkTheContract";

	/**
	 * 信贷详单的路径 (GsonRequest)
	 */
	public static final String findCreditURL = "deposit/queryCreditList";

	/**
	 * 类  名： DepositContractParam 查看信贷合同的参数
	 *
	 */
	public class DepositContractParam extends ParamSet$Param {
		/**
		 * Static, so it is left out of the request JSON. The same holds in every class here.
		 */
		private static final long serialVersionUID = -1419526402771834005L;
		private String contractNumber;
		private String userId;

		public DepositContractParam(String contractNumber, String userId) {
			this.contractNumber = contractNumber;
			this.userId = userId;
		}
	}

	/**
	 * 类  名： DepositGetCreditParam 信贷详单的参数
	 *
	 */
	public class DepositGetCreditParam extends ParamSet$QueryParam {
		private static final long serialVersionUID = 6135842309457260319L;
		private String userId;
		private String categoryId;

		public DepositGetCreditParam(String userId, String categoryId, String pageNo, String pageSize) {
			// pageNo is text but setCurrentAddSelf parses it as an int, so it must hold digits,
			// with "1" as the first page.
			super(pageNo, pageSize);
			this.userId = userId;
			this.categoryId = categoryId;
		}
	}

	/**
	 * 类  名： DepositHistoryProfitParam 历史收益的参数
	 *
	 */
	public class DepositHistoryProfitParam extends ParamSet$QueryParam {
		private static final long serialVersionUID = -4632216937591407870L;
		private String userId;
		private String categoryId;

		/**
		 * Same fields as DepositGetCreditParam, and paged the same way.
		 */
		public DepositHistoryProfitParam(String userId, String categoryId, String pageNo, String pageSize) {
			super(pageNo, pageSize);
			this.userId = userId;
			this.categoryId = categoryId;
		}
	}

	/**
	 * 类  名： RollOutParam 转出的参数: 用户id, 分类id, 金额, 交易密码
	 *
	 */
	public class RollOutParam extends ParamSet$Param {
		private static final long serialVersionUID = 2794153046127355514L;
		private String userId;
		private String categoryId;
		private String amount;
		private String payPassword;

		/**
		 * Like every field here, payPassword goes into the JSON that is encrypted and URL-encoded
		 * as the param body.
		 */
		public RollOutParam(String userId, String categoryId, String amount, String payPassword) {
			this.userId = userId;
			this.categoryId = categoryId;
			// amount is kept as text and sent as given, and no format is checked here.
			this.amount = amount;
			this.payPassword = payPassword;
		}
	}
}
