package com.valdafen.houbankfinance.api.card;

/**
 * 封装银行卡接口的参数; its classes are the top-level CardSet$* files.
 */
public interface CardSet {
}
