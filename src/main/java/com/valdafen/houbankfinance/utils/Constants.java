package com.valdafen.houbankfinance.utils;

/**
 * 常量
 */
public class Constants {

    /**
     * 公众号页面 (opened from the "more" page).
     */
    public static final String PUBLIC_NUMBER = "http://www.wallet.example/app/publicNumber.html";
}
