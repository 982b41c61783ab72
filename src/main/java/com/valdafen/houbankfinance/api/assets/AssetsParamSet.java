package com.valdafen.houbankfinance.api.assets;

/**
 * 我的资产-ParamSet
 * 
 */
public interface AssetsParamSet {
}
