package com.valdafen.houbankfinance.api.benefits;

import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.entity.Reward;

/** 奖励列表查询结果 */
public class QueryResultReward extends QueryResult<Reward> {
	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = -3603132369245910641L;
	/** 奖励总数 */
	private String winTotal;

	/**
	 * 奖励列表查询结果集构造.
	 * 
	 * @param resultCode
	 *            结果编码
	 * @param resultMessage
	 *            结果信息
	 */
	public QueryResultReward(final String resultCode,
			final String resultMessage) {
		// winTotal is not set by this constructor and starts null; getWinTotal returns it as a
		// string.
		super(resultCode, resultMessage);
	}

	/**
	 * 奖励总数.
	 * 
	 * @return the winTotal
	 */
	public String getWinTotal() {
		return winTotal;
	}
}
