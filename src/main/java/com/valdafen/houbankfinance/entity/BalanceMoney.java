/*
 * Result carrying the withdrawable total as a string alongside the inherited code and message. The
 * total stays null until setBalanceMoney is called or it is otherwise filled.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 *
 * 可提现总额实体
 *
 */
public class BalanceMoney extends Result {

    private static final long serialVersionUID = 2201370709254979460L;
    // 可提现总额
    private String            balanceMoney;

    public BalanceMoney(String code, String message) {
        super(code, message);
    }

    public String getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(String balanceMoney) {
        this.balanceMoney = balanceMoney;
    }



}
