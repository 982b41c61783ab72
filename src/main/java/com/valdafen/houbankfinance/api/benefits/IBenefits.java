package com.valdafen.houbankfinance.api.benefits;

import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.entity.InvitationCode;

/** 邀请返现Container */
public interface IBenefits {
	/** 我的邀请码查询 */
	public InvitationCode getMyInvitationCd(
			BenefitsParamSet$GetMyInvitationCdParam param) throws WalletException;
	/** 我的邀請列表 */
	public QueryResultInvitedFriend GetMyInvitationList(BenefitsParamSet$MyInvitationListParam param) throws WalletException;
	/** 我的奖励列表 */
	public QueryResultReward GetMyWinList(BenefitsParamSet$MyWinListParam param) throws WalletException;
}
