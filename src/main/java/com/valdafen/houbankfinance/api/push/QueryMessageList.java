/*
 * A Result holding a list of messages and a separate count.
 */
package com.valdafen.houbankfinance.api.push;

import com.valdafen.houbankfinance.api.Result;
import com.valdafen.houbankfinance.entity.Message;

import java.util.List;

/**
 * 类  名： QueryMessageList
 *
 */
public class QueryMessageList extends Result{

	private static final long serialVersionUID = 5826634268550653316L;
	public QueryMessageList(String resultCode, String resultMsg) {
		super(resultCode, resultMsg);
	}
	public List<Message> getList() {
		return list;
	}
	public int getListSize() {
		return listSize;
	}
	/**
	 * Nothing in this class assigns listSize or list, so getListSize returns 0 and getList returns
	 * null until they are populated. listSize is not computed from list.
	 */
	private int listSize;
	private List<Message> list;
}
