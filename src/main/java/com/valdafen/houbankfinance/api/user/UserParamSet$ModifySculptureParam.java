package com.valdafen.houbankfinance.api.user;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 上传头像的参数: 用户id, 文件名, 图片类型 (见 Picture_Type); the picture itself goes with the
 * request as a file.
 */
public class UserParamSet$ModifySculptureParam extends ParamSet$Param {
	private static final long serialVersionUID = 6310529163458231094L;
	private String userId;
	private String fileName;
	private String pictureType;

	public UserParamSet$ModifySculptureParam(String userId, String fileName, String pictureType) {
		this.userId = userId;
		this.fileName = fileName;
		this.pictureType = pictureType;
	}
}
