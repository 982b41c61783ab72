package com.valdafen.houbankfinance.api.order;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.order.OrderSet.GetPurchaseDetailListParam;
import com.valdafen.houbankfinance.api.order.OrderSet.GetReadyLoanListParam;
import com.valdafen.houbankfinance.api.order.OrderSet.ReSendVerifyParam;
import com.valdafen.houbankfinance.entity.Loan;
import com.valdafen.houbankfinance.entity.Order;

/**
 * 订单接口
 * 
 */
public interface IOrderMethod {

	/** 购买明细 (订单列表) */
	public QueryResult<Order> getPurchaseDetailList(GetPurchaseDetailListParam param) throws WalletException;

	/** 预匹配借款列表 */
	public QueryResult<Loan> GetReadyLoanList(GetReadyLoanListParam param) throws WalletException;

	/** 重发支付验证码 */
	public Result ReSendZFTVerify(ReSendVerifyParam param) throws WalletException;

}
