package com.valdafen.houbankfinance.api.user;

/**
 * 封装用户接口的参数; its classes are the top-level UserParamSet$* files.
 */
public interface UserParamSet {
}
