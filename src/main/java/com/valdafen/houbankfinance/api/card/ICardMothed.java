package com.valdafen.houbankfinance.api.card;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.entity.RecePayCard;
import com.valdafen.houbankfinance.entity.ResultPayBankFirst;
import com.valdafen.houbankfinance.entity.ReturnBank;

/**
 * 银行卡接口
 * 
 */
public interface ICardMothed {

	/** 银行列表 */
	public QueryResultBanks getBanks(CardSet$GetBanksParam param) throws WalletException;

	/** 设置回款卡 */
	public Result setRecePayBank(CardSet$SetReceivePayBankParam param) throws WalletException;

	/** 查询回款卡 */
	public RecePayCard getRecePayBankParam(CardSet$GetReceivePayBankParam param) throws WalletException;

	/** 省市列表 */
	public QueryResultProvinceAndCity getProvinceAndCity() throws WalletException;

	/** 绑卡第一步 */
	public ResultPayBankFirst setPayBankFirst(CardSet$PayBankFirst param) throws WalletException;

	/** 绑卡第二步 */
	public ReturnBank setPayBankSecond(CardSet$PayBankSecond param) throws WalletException;

	/** 银行所用的支付平台 */
	public QueryResultPayPlatformId getPlatformId(CardSet$getPayPlatformIdParam param) throws WalletException;

	/** 支行列表 */
	public QueryResultBranchBanks getBraBanks(CardSet$GetBranchBankParam param) throws WalletException;

}
