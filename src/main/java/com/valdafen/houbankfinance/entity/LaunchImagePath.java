/*
 * Extends Result with an FTP path for the launch image, built from a return code alone.
 */
package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

public class LaunchImagePath extends Result {
    private String FtpPath;

    public LaunchImagePath(String returnCode) {
        super(returnCode);
    }

    public String getFtpPath() {
        return FtpPath;
    }
}
