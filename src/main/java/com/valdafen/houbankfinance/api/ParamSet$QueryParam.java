package com.valdafen.houbankfinance.api;

/**
 * 分页查询的参数: pageNo (页码, "1" first) and pageSize (每页条数), both kept as text.
 */
public class ParamSet$QueryParam extends ParamSet$Param {
	private static final long serialVersionUID = 2360925946217346254L;
	/**
	 * 页码
	 */
	public String pageNo;
	/**
	 * 每页条数
	 */
	public String pageSize;

	public ParamSet$QueryParam(String pageNo, String pageSize) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	public String getCurrent() {
		return pageNo;
	}

	public void setCurrent(String pageNo) {
		this.pageNo = pageNo;
	}

	/**
	 * 页码加一, e.g. "1" becomes "2".
	 */
	public void setCurrentAddSelf() {
		pageNo = String.valueOf(Integer.parseInt(pageNo) + 1);
	}
}
