package com.valdafen.houbankfinance.api.creditor;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.entity.ContractResult;
import com.valdafen.houbankfinance.entity.Creditor;
import com.valdafen.houbankfinance.entity.CreditorDetail;

/**
 * 债权接口
 * 
 */
public interface ICreditorMethod {

	/** 债权列表 */
	public QueryResult<Creditor> getCreditList(ICreditorParamSet$CreditorListParam param) throws WalletException;

	/** 债权还款明细 */
	public QueryResult<CreditorDetail> getCreditorDetail(ICreditorParamSet$CreditorDetailParam param) throws WalletException;

	/** 查看债权合同 */
	public ContractResult CheckContract(ICreditorParamSet$CheckContractParam param) throws WalletException;

}
