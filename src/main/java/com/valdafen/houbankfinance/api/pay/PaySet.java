package com.valdafen.houbankfinance.api.pay;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 类  名： PaySet 支付接口的参数
 *
 */
public interface PaySet {

	/**
	 * 类  名： ensurePayParam 确认支付 (带短信验证码) 的参数
	 *
	 */
	public class ensurePayParam extends ParamSet$Param {
		private static final long serialVersionUID = -3092487219003577368L;
		private String userId;
		private String orderId;
		private String verifyCode;

		public ensurePayParam(String userId, String orderId, String verifyCode) {
			this.userId = userId;
			this.orderId = orderId;
			this.verifyCode = verifyCode;
		}
	}

	/**
	 * 类  名： getPayTokenParam 购买时取支付令牌的参数
	 *
	 */
	public class getPayTokenParam extends ParamSet$Param {
		private static final long serialVersionUID = 7727815905347064129L;
		private String userId;
		private String buyAmount;
		private String backCardId;
		private String financeID;
		private String isUseBalance;
		private String cycleMatchType;
		private String invitationCd;
		private String backCardNumber;

		public getPayTokenParam(String userId, String buyAmount, String backCardId, String financeID,
				String isUseBalance, String cycleMatchType, String invitationCd, String backCardNumber) {
			this.userId = userId;
			this.buyAmount = buyAmount;
			this.backCardId = backCardId;
			this.financeID = financeID;
			this.isUseBalance = isUseBalance;
			this.cycleMatchType = cycleMatchType;
			this.invitationCd = invitationCd;
			this.backCardNumber = backCardNumber;
		}
	}

	/**
	 * 类  名： rechargeGetTokenParam 充值时取支付令牌的参数
	 *
	 */
	public class rechargeGetTokenParam extends ParamSet$Param {
		private static final long serialVersionUID = -1282307548834619806L;
		private String userId;
		private String buyAmount;
		private String backCardId;
		private String backCardNumber;

		public rechargeGetTokenParam(String userId, String buyAmount, String backCardId,
				String backCardNumber) {
			this.userId = userId;
			this.buyAmount = buyAmount;
			this.backCardId = backCardId;
			this.backCardNumber = backCardNumber;
		}
	}
}
