package com.valdafen.houbankfinance.entity;

/**
 *
 * 城市实体
 *
 */
public class City {

    /**
     * 城市ID
     */
    private String cityId;
    /**
     * 城市名字
     */
    private String cityName;
    /**
     * 省份ID
     */
    private String provinceId;

    /**
     *
     * 获取城市ID
     *
     * @return 城市ID
     */
    public String getCityId() {
        return cityId;
    }

    /**
     *
     * 获取城市名字
     *
     * @return 城市名字
     */
    public String getCityName() {
        return cityName;
    }

    /**
     *
     * 获取省份ID
     *
     * @return 省份ID
     */
    public String getProvinceId() {
        return provinceId;
    }

}
