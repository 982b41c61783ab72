package com.valdafen.houbankfinance.api.creditor;

/**
 * 封装债权接口的参数; its classes are the top-level ICreditorParamSet$* files.
 */
public interface ICreditorParamSet {
}
