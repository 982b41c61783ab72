/*
 * Extends Result with one string telling whether to load the invitation code; it has only a
 * getter, and the constructor forwards the code and message.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 * 是否显示邀请码
 *
 */
public class InviteInfo extends Result {


    private static final long serialVersionUID = 4407817503902606444L;

    /**
     * 是否载入邀请码
     */
    private String inviterInfo;

    public String getInviterInfo() {
        return inviterInfo;
    }

    public InviteInfo(String returnCode, String returnMsg) {
        super(returnCode, returnMsg);
    }
}
