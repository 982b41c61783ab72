package com.valdafen.houbankfinance.api.order;

import com.valdafen.houbankfinance.api.ParamSet$Param;
import com.valdafen.houbankfinance.api.ParamSet$QueryParam;

/**
 * 类  名： OrderSet 订单接口的参数
 *
 */
public interface OrderSet {

	/**
	 * 类  名： GetPurchaseDetailListParam 购买明细 (订单列表) 的参数: 用户id, 订单状态, 页码,
	 * 每页条数, 类型
	 *
	 */
	public class GetPurchaseDetailListParam extends ParamSet$QueryParam {
		private static final long serialVersionUID = -8394106723345290116L;
		private String userId;
		private String orderStatus;
		private String type;

		public GetPurchaseDetailListParam(String userId, String orderStatus, String pageNo,
				String pageSize, String type) {
			super(pageNo, pageSize);
			this.userId = userId;
			this.orderStatus = orderStatus;
			this.type = type;
		}
	}

	/**
	 * 类  名： GetReadyLoanListParam 预匹配借款列表的参数
	 *
	 */
	public class GetReadyLoanListParam extends ParamSet$QueryParam {
		private static final long serialVersionUID = 5503382171452693627L;
		private String userId;
		private String orderId;

		public GetReadyLoanListParam(String userId, String orderId, String pageNo, String pageSize) {
			super(pageNo, pageSize);
			this.userId = userId;
			this.orderId = orderId;
		}
	}

	/**
	 * 类  名： ReSendVerifyParam 重发支付验证码的参数
	 *
	 */
	public class ReSendVerifyParam extends ParamSet$Param {
		private static final long serialVersionUID = 1838460155922164725L;
		private String orderId;

		public ReSendVerifyParam(String orderId) {
			this.orderId = orderId;
		}
	}
}
