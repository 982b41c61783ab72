package com.valdafen.houbankfinance.api.benefits;

/** 邀请返现 */
public interface BenefitsParamSet {
}
