package com.valdafen.houbankfinance.api.user;

/**
 * 头像图片类型
 */
public enum UserParamSet$ModifySculptureParam$Picture_Type {
	png
}
