package com.valdafen.houbankfinance.api.pay;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.pay.PaySet.ensurePayParam;
import com.valdafen.houbankfinance.api.pay.PaySet.getPayTokenParam;
import com.valdafen.houbankfinance.api.pay.PaySet.rechargeGetTokenParam;
import com.valdafen.houbankfinance.entity.OrderResult;

/**
 * 支付平台接口
 * 
 */
public interface IPayPlatfor {

	/** 购买定期: 取支付令牌 */
	public OrderResult getPayToken(getPayTokenParam param) throws WalletException;

	/** 购买定期: 确认支付 */
	public Result ensurePayZFT(ensurePayParam param) throws WalletException;

	/** 充值: 取支付令牌 */
	public OrderResult rechargePayGetToken(rechargeGetTokenParam param) throws WalletException;

	/** 充值: 确认支付 */
	public Result ensureRechargeZFT(ensurePayParam param) throws WalletException;

	/** 购买随心取: 取支付令牌 */
	public OrderResult getICPayToken(getPayTokenParam param) throws WalletException;

	/** 购买随心取: 确认支付 */
	public Result ensureICPayZFT(ensurePayParam param) throws WalletException;

}
