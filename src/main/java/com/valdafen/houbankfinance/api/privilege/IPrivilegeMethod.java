package com.valdafen.houbankfinance.api.privilege;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.api.privilege.PrivilegeSet.PrivilegeBalanceParam;
import com.valdafen.houbankfinance.api.privilege.PrivilegeSet.PrivilegeListParam;
import com.valdafen.houbankfinance.api.privilege.PrivilegeSet.PrivilegePurchaseParam;
import com.valdafen.houbankfinance.entity.Privilege;
import com.valdafen.houbankfinance.entity.PrivilegeBalance;
import com.valdafen.houbankfinance.entity.PrivilegeInfo;

/**
 * 类  名： IPrivilegeMethod
 *
 */
public interface IPrivilegeMethod {
	/***
	 * 优惠权信息
	 * @Title: getPrivilegeInfo
	 * @return PrivilegeInfo 返回类型
	 */
	PrivilegeInfo getPrivilegeInfo() throws WalletException;
	/**
	 * purchasePrivilege(购买优惠权)
	 * @Title: purchasePrivilege
	 * @param param
	 * @throws WalletException
	 * @return Result 返回类型
	 */
	Result purchasePrivilege(PrivilegePurchaseParam param) throws WalletException;
	/***
	 * 优惠权记录
	 * @Title: getPrivilegeList
	 * @param param
	 * @throws WalletException
	 * @return QueryResult<Privilege> 返回类型
	 */
	QueryResult<Privilege> getPrivilegeList(PrivilegeListParam param) throws WalletException;
	//获取优惠权余额
	PrivilegeBalance getPrivilegeBalance(PrivilegeBalanceParam param) throws WalletException;
	
}
