package com.valdafen.houbankfinance.api.deposit;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.deposit.DepositSet.DepositContractParam;
import com.valdafen.houbankfinance.api.deposit.DepositSet.DepositGetCreditParam;
import com.valdafen.houbankfinance.api.deposit.DepositSet.DepositHistoryProfitParam;
import com.valdafen.houbankfinance.api.deposit.DepositSet.RollOutParam;
import com.valdafen.houbankfinance.entity.ContractResult;
import com.valdafen.houbankfinance.entity.HistoryProfit;
import com.valdafen.houbankfinance.entity.ImmediateAccessCreditItem;

/**
 * 随心取接口
 * 
 */
public interface IDepositMethod {

	/** 转出 */
	public Result rollOut(RollOutParam param) throws WalletException;

	/** 信贷详单 */
	public QueryResult<ImmediateAccessCreditItem> depositGetCredit(DepositGetCreditParam param) throws WalletException;

	/** 历史收益 */
	public QueryResult<HistoryProfit> depositHistoryProfit(DepositHistoryProfitParam param) throws WalletException;

	/** 信贷合同 */
	public ContractResult depositContractParam(DepositContractParam param) throws WalletException;

}
