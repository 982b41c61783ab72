/*
 * Represents one past earnings entry and flags list items for month headers in the same way as
 * Deal, but from yyyy-MM-dd earnings dates. getListByHead compares each item's yyyy-MM month with
 * the previous one, starting from the given head, and sets isShowHead only when the month changes.
 * getLastItemHead yields the last item's month, to be used as head for the next batch.
 */
package com.valdafen.houbankfinance.entity;

import android.text.TextUtils;

import com.valdafen.houbankfinance.utils.FormatUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 往期收益
 * 
 */
public class HistoryProfit implements Serializable {

	/**
	 * 收益时间
	 */
	private String earningsDate;

	/**
	 * 收益金额
	 */
	private String incomeAmount;
	
	/**
	 * 是否显示表头
	 */
	private boolean isShowHead;

	public String getEarningsDate() {
		return earningsDate;
	}

	public String getIncomeAmount() {
		return incomeAmount;
	}

	
	public boolean getIsShowHead() {
		return isShowHead;
	}

	public void setIsShowHead(boolean isShowHead) {
		this.isShowHead = isShowHead;
	}
	
	/**
	 * Shared by both static methods, so the month keys they produce and compare use the same
	 * patterns.
	 */
	private static final String SOURCE_FORMAT = "yyyy-MM-dd";
	private static final String TARGET_FORMAT = "yyyy-MM";
	
	/**
	 * 按月份标记列表中每项是否显示日期头，月份与前一项不同时显示
	 */
	public static List<HistoryProfit> getListByHead(String head,List<HistoryProfit> lists){
		String oldDate = head;
		String strDate = "";
		for(HistoryProfit historyProfit : lists){
			strDate = FormatUtil.parseDate(historyProfit.getEarningsDate(), SOURCE_FORMAT, TARGET_FORMAT);
			if(TextUtils.equals(strDate, oldDate)){
				historyProfit.setIsShowHead(false);
			}else{
				historyProfit.setIsShowHead(true);
				oldDate = strDate;
			}
		}
		return lists;
	}
	
	/**
	 * 取列表中最后一个的日期头
	 */
	public static String getLastItemHead(List<HistoryProfit> lists){
		String head = "";
		if(lists != null && lists.size() >0 ){
			head = FormatUtil.parseDate(lists.get(lists.size()-1).getEarningsDate(),SOURCE_FORMAT, TARGET_FORMAT);
		}
		return head;
	}

}
