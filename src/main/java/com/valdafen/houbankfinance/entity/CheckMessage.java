package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 消息数量受众类
 * 
 */
public class CheckMessage extends Result {

    /**
     * 消息数量
     */
    private int    count;
    /**
     * 最大日期
     */
    private String maxDate;

    /**
     *
     * 构造函数
     *
     * @param code 返回码
     * @param message 信息
     */
    public CheckMessage(String code, String message) {
        super(code, message);
    }

    /**
     * 
     * 获取消息数量
     * 
     * @return 消息数量
     */
    public int getCount() {
        return count;
    }

    /**
     * 
     * 最大日期
     * 
     * @return 最大日期
     */
    public String getMaxDate() {
        return maxDate;
    }
}
