/*
 * Represents one transaction record and flags list items for month headers. getListByHead walks a
 * list in order, turns each transDate from the yyyy/MM/dd pattern into yyyy-MM, and shows a header
 * only when that month differs from the one before it. getLastItemHead returns the month of the
 * last item, which can be passed as head for the next batch so a month spanning two batches gets
 * only one header.
 */
package com.valdafen.houbankfinance.entity;

import android.text.TextUtils;

import com.valdafen.houbankfinance.utils.FormatUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 交易记录
 * 
 */
public class Deal implements Serializable {

	private static final long serialVersionUID = -2477247423101849696L;

	/**
	 * 产品名称
	 */
	private String fundType;

	/**
	 * 交易时间
	 */
	private String transDate;

	public String getFundType() {
		return fundType;
	}

	public String getTransDate() {
		return transDate;
	}

	public String getAmount() {
		return amount;
	}

	public String getOrderId() {
		return orderId;
	}

	public boolean getIsShowHead() {
		return isShowHead;
	}

	public void setIsShowHead(boolean isShowHead) {
		this.isShowHead = isShowHead;
	}

	/**
	 * 交易金额
	 */
	private String amount;

	/**
	 * 订单号
	 */
	private String orderId;

	/**
	 * 交易类型
	 */
	private String type;

	public String getType() {
		return type;
	}

	/**
	 * 是否显示头
	 */
	private boolean isShowHead;

	/**
	 * 按月份标记列表中每项是否显示日期头，月份与前一项不同时显示
	 */
	public static List<Deal> getListByHead(String head, List<Deal> lists) {
		String oldDate = head;
		String strDate = "";
		// With head set to month A and items in months A, A, B, the flags become false, false,
		// true; the list must not be null, and its items are changed in place.
		for (Deal deal : lists) {
			strDate = FormatUtil.parseDate(deal.getTransDate(), "yyyy/MM/dd",
					"yyyy-MM");
			if (TextUtils.equals(strDate, oldDate)) {
				deal.setIsShowHead(false);
			} else {
				deal.setIsShowHead(true);
				oldDate = strDate;
			}
		}
		return lists;
	}

	/**
	 * 取列表中最后一个的日期头
	 */
	public static String getLastItemHead(List<Deal> lists) {
		// Empty for a null or empty list, so the first batch starts with no month to match
		// against.
		String head = "";
		if (lists != null && lists.size() > 0) {
			head = FormatUtil.parseDate(
					lists.get(lists.size() - 1).getTransDate(), "yyyy/MM/dd",
					"yyyy-MM");
		}
		return head;
	}

}
