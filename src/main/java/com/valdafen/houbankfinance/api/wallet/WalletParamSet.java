/*
 * Groups parameter objects for wallet API calls; FundFlowListParam carries a user id and an
 * income-or-expense filter on top of the paging fields.
 */
package com.valdafen.houbankfinance.api.wallet;

import com.valdafen.houbankfinance.api.ParamSet$QueryParam;

public interface WalletParamSet {


	public static class FundFlowListParam extends ParamSet$QueryParam {
		private static final long serialVersionUID = -9036436553693043945L;
		private String userId;	// 用户ID
		private String inOrOut;     // 收入or支出



		public enum DealType{ in, out }

		/**
		 * Page number and size go to ParamSet$QueryParam as strings; inOrOut is stored as given
		 * and is not checked against DealType.
		 */
		public FundFlowListParam(String userId, String inOrOut, String page_no, String page_size) {
			super(page_no, page_size);
			this.userId = userId;
			this.inOrOut = inOrOut;
		}
	}

}
