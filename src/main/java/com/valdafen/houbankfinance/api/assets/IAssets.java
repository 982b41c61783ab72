package com.valdafen.houbankfinance.api.assets;

import com.valdafen.houbankfinance.api.MyAssetsResult;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.entity.AccumulatedIncome;
import com.valdafen.houbankfinance.entity.FinanceEntity;
import com.valdafen.houbankfinance.entity.MyAccumulatedIncome;
import com.valdafen.houbankfinance.entity.MyTotalAsset;
import com.valdafen.houbankfinance.entity.TotalInvestAmount;

/**
 * 我的资产Container
 * 
 */
public interface IAssets {

	/** 我的资产 */
	public MyTotalAsset getTotalAssets(AssetsParamSet$IdParam param) throws WalletException;
	
	/** 累计收益 */
	public AccumulatedIncome getAccumulatedIncome(AssetsParamSet$IdParam param) throws WalletException;
	
	/** 在投总金额 */
	public TotalInvestAmount getTotalInvestAmount(AssetsParamSet$IdParam param) throws WalletException;
	
	/** 我的累计收益 */
	public MyAccumulatedIncome getMyAccumulatedIncome(AssetsParamSet$IdParam param) throws WalletException;
	
	
	/** 我的资产列表 */
	public MyAssetsResult<FinanceEntity> getAssets(AssetsParamSet$IdParam param) throws WalletException;
	
}
