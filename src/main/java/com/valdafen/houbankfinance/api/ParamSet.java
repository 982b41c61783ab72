package com.valdafen.houbankfinance.api;

/**
 * 接口参数的公共部分; its classes are the top-level files ParamSet$Param and ParamSet$QueryParam.
 */
public interface ParamSet {
}
