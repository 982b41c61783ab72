/*
 * Parameter objects for the privilege calls in IPrivilegeMethod. Each constructor copies String
 * arguments into package-private fields, and the list variant also passes paging values to
 * ParamSet$QueryParam.
 */
package com.valdafen.houbankfinance.api.privilege;

import com.valdafen.houbankfinance.api.ParamSet$Param;
import com.valdafen.houbankfinance.api.ParamSet$QueryParam;

/**
 * 类  名：PrivilegeSet 
 *
 */
public interface PrivilegeSet {

	/**
	 * 类  名： PrivilegeBalanceParam
	 *
	 */
	public class PrivilegeBalanceParam  extends ParamSet$Param{

		public PrivilegeBalanceParam(String userId) {
			this.user_id = userId;
		}
		/**
		 *user_id 
		 */
		String user_id;
	}

	/**
	 * 类  名： PrivilegeListParam
	 *
	 */
	public class PrivilegeListParam extends ParamSet$QueryParam {
		
		
		public PrivilegeListParam(String userId, String pageNo, String pageSize) {
			// Paging goes to the superclass first, because Java requires the super call to run
			// before the user id is assigned.
			super(pageNo, pageSize);
			this.user_id = userId;
		}

		/**
		 *user_id 
		 */
		String user_id;
	}

	/**
	 * 类  名： PrivilegePurchaseParam
	 *
	 */
	public class PrivilegePurchaseParam extends ParamSet$Param{

		public PrivilegePurchaseParam(String userId, String amount, String mobile) {
			this.user_id = userId;
			this.amount = amount;
			// The mobile argument is stored under the field name phone.
			this.phone = mobile;
		}
		/**
		 * user_id
		 */
		String user_id;
		/***
		 * 购买金额
		 */
		String amount;
		/**
		 * 手机号
		 */
		String phone;

	}

}
