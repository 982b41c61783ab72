package com.valdafen.houbankfinance.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 省份实体, with its cities
 */
public class ProvinceAndCity implements Serializable {

	private static final long serialVersionUID = 4116523809743368741L;

	/**
	 * 省份名字
	 */
	private String provinceName;

	/**
	 * 省内城市
	 */
	private List<City> cityList;

	public String getProvinceName() {
		return provinceName;
	}

	public List<City> getCityList() {
		return cityList;
	}
}
