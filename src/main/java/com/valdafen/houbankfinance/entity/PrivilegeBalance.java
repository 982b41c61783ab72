/*
 * Wraps a result code and message with the account's available balance, kept as an int.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 优享余额<br>
 */
public class PrivilegeBalance extends Result {

    public PrivilegeBalance(String recultCode, String resultMsg) {
        super(recultCode, resultMsg);
    }

    /**
     * 账户可用余额
     */
    private int reminder;

    /**
     * @return reminder
     */
    public int getReminder() {
        // Returns 0 when no value was ever assigned, the int default.
        return reminder;
    }

}
