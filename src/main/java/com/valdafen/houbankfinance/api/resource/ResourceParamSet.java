package com.valdafen.houbankfinance.api.resource;

/**
 * 获取资源的参数集
 * 
 *
 */
public interface ResourceParamSet {
}
