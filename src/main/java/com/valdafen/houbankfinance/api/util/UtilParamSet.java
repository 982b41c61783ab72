package com.valdafen.houbankfinance.api.util;

/**
 * 封装系统工具的参数
 * 
 *
 */
public interface UtilParamSet {
}
