/*
 * Holds the three values for a launch image request passed to IResource.getLaunchImagePath: size
 * type, whether to show the medium size, and version.
 */
package com.valdafen.houbankfinance.api.resource;

import com.valdafen.houbankfinance.api.ParamSet$Param;

/**
 * 获取开机图片参数
 * 
 *
 */
public class ResourceParamSet$LaunchIamgeParam extends ParamSet$Param {
	private static final long serialVersionUID = 7773063555180883331L;
	/**
	 * 尺寸类型
	 */
	private String image_size;
	/**
	 * 是否展示中档尺寸图片
	 */
	private String showMedium;
	/**
	 * 版本标识
	 */
	private String version;

	public ResourceParamSet$LaunchIamgeParam(String image_size, String showMedium,
			String version) {
		// Runs the no-argument ParamSet$Param constructor first, then stores each of the three
		// strings exactly as given, null included.
		super();
		this.image_size = image_size;
		this.showMedium = showMedium;
		this.version = version;
	}
}
