/*
 * Declares the wallet API contract: fetch a paged list of fund-flow Deal records, failing with
 * WalletException.
 */
package com.valdafen.houbankfinance.api.wallet;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.entity.Deal;

public interface IWallet {

	public QueryResult<Deal> GetFundFlowList(WalletParamSet.FundFlowListParam param) throws WalletException;

}
