package com.valdafen.houbankfinance.api.resource;

import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.entity.LaunchImagePath;

/**
 * 用于获取资源的接口
 * 
 *
 */
public interface IResource {
	/**
	 * 获取开机图片地址
	 * 
	 * @param param
	 *            请求参数
	 * @return 开机图片地址
	 * @throws WalletException
	 */
	public LaunchImagePath getLaunchImagePath(ResourceParamSet$LaunchIamgeParam param)
			throws WalletException;

}
