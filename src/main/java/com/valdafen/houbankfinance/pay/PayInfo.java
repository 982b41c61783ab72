/*
 * Holds the inputs of one payment request as strings, including the amount, card, finance and user
 * ids, balance flag, invitation code and an integer purpose. PayHelp keeps it for the whole of a
 * request.
 */
package com.valdafen.houbankfinance.pay;

public class PayInfo {
	private String userId;
	private String buyAmount;
	private String backCardId;
	private String financeId;
	private String isUseBalance;
	private String cycleMatchType;
	private String invitationCd;
	private String bankId;//银行ID
	private String backCardNumber;//储蓄卡卡号
	
	
	/**
	 * Not set by either constructor, so it stays 0 until setPurpose is called.
	 */
	private int purpose;//支付用途 

	public PayInfo() {
		
	}
	
	
	/**
	 * The parameter financeID goes into the field financeId. Its getter and setter keep the ID
	 * spelling.
	 */
	public PayInfo( String userId, String buyAmount, String backCardId,
			String financeID, String isUseBalance, String cycleMatchType,
			String invitationCd, String bankId, String backCardNumber) {
		// Calls the Object constructor, which has no effect.
		super();
		this.userId = userId;
		this.buyAmount = buyAmount;
		this.backCardId = backCardId;
		this.financeId = financeID;
		this.isUseBalance = isUseBalance;
		this.cycleMatchType = cycleMatchType;
		this.invitationCd = invitationCd;
		this.bankId = bankId;
		this.backCardNumber = backCardNumber;
	}


	public String getUserId() {
		return userId;
	}

	/**
	 * The amount is kept as the given text and is never parsed or checked here.
	 */
	public String getBuyAmount() {
		return buyAmount;
	}

	public String getBackCardId() {
		return backCardId;
	}

	public String getFinanceID() {
		return financeId;
	}

	/**
	 * Returned as given, without comparing it to any flag value.
	 */
	public String getIsUseBalance() {
		return isUseBalance;
	}

	public String getCycleMatchType() {
		return cycleMatchType;
	}

	public String getInvitationCd() {
		return invitationCd;
	}


	public String getBankId() {
		return bankId;
	}


	public String getBackCardNumber() {
		return backCardNumber;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setBuyAmount(String buyAmount) {
		this.buyAmount = buyAmount;
	}

	public void setBackCardId(String backCardId) {
		this.backCardId = backCardId;
	}

	public void setFinanceID(String financeID) {
		this.financeId = financeID;
	}

	public void setIsUseBalance(String isUseBalance) {
		this.isUseBalance = isUseBalance;
	}

	public void setCycleMatchType(String cycleMatchType) {
		this.cycleMatchType = cycleMatchType;
	}

	public void setInvitationCd(String invitationCd) {
		this.invitationCd = invitationCd;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public void setBackCardNumber(String backCardNumber) {
		this.backCardNumber = backCardNumber;
	}

	public void setPurpose(int purpose) {
		this.purpose = purpose;
	}


	public int getPurpose() {
		return purpose;
	}
	
}
