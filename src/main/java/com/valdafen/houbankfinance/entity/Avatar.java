package com.valdafen.houbankfinance.entity;

import com.valdafen.houbankfinance.api.Result;

/**
 *
 * 用户头像实体
 *
 */
public class Avatar extends Result {

    private static final long serialVersionUID = -960183252808273915L;

    /**
     * 用户头像原图地址
     */
    private String ftpPathOriginal;
    /**
     * 用户头像裁剪地址
     */
    private String ftpPathDispose;

    /**
     * 构造函数
     *
     * @param code
     *            返回码
     * @param message
     *            信息
     */
    public Avatar(String code, String message) {
        super(code, message);
    }

    /**
     * 获取用户头像原图地址
     *
     * @return 用户头像原图地址
     */
    public String getFtpPathOriginal() {
        return ftpPathOriginal;
    }

    /**
     * 获取用户头像裁剪地址
     *
     * @return 用户头像裁剪地址
     */
    public String getFtpPathDispose() {
        return ftpPathDispose;
    }

}
