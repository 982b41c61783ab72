package com.valdafen.houbankfinance.api;

import java.util.List;

/**
 * 分页查询的返回结果: repsData (本页数据), listSize (本页条数) and totalNum (总条数), besides
 * rescode/resmsg_cn. listSize is sent apart from the list, as in QueryMessageList.
 */
public class QueryResult<T> extends Result {
	private static final long serialVersionUID = -4470383497372915367L;
	/**
	 * 本页数据
	 */
	public List<T> repsData;
	/**
	 * 本页条数
	 */
	private int listSize;
	/**
	 * 总条数
	 */
	private int totalNum;

	public QueryResult(String rescode, String resmsg_cn) {
		super(rescode, resmsg_cn);
	}

	public List<T> getData() {
		return repsData;
	}

	public int getListSize() {
		return listSize;
	}

	public int getTotalNum() {
		return totalNum;
	}
}
