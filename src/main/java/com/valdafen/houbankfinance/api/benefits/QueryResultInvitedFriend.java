package com.valdafen.houbankfinance.api.benefits;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.entity.InvitedFriend;

/** 邀请列表查询结果 */
public class QueryResultInvitedFriend extends QueryResult<InvitedFriend>{
	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = -3603132369245910641L;
	/** 邀请好友总数 */
	private String count;

	/**
	 * 好友列表查询结果集构造.
	 * 
	 * @param resultCode
	 *            结果编码
	 * @param resultMessage
	 *            结果信息
	 */
	public QueryResultInvitedFriend(final String resultCode,
			final String resultMessage) {
		// Only code and message are set, so count stays null until filled; it is held as a string,
		// not a number.
		super(resultCode, resultMessage);
	}

	/**
	 * 邀请好友总数.
	 * 
	 * @return the count
	 */
	public String getCount() {
		return count;
	}
}
